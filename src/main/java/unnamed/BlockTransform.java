package unnamed;

/** One fixed in-place step over a shared CipherState; implementations may ignore both arrays. */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
