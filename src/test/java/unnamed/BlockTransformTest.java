/*
 * Property tests over five BlockTransform implementations that act on the long words of a
 * CipherState. Reflection reads the state's non-static long fields into long arrays and writes
 * them back, in FIELDS order. This lets a transform run on random inputs with its outputs compared
 * word by word. The Random is seeded, so a failure repeats with the same inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class BlockTransformTest {

    /**
     * Each entry builds a transform bound to the given state, and transform(null, null) then
     * updates that state in place, which run() relies on.
     */
    private static final List<Function<CipherState, BlockTransform>> ALL = List.of(
            BitsliceRound::new, BitsliceRound2::new, BitsliceRounds::new,
            KeccakPermutation::new, RoundFunction::new);

    /** The long words of CipherState, skipping any static field a coverage tool may add. */
    private static final Field[] FIELDS = Arrays.stream(CipherState.class.getDeclaredFields())
            .filter(f -> f.getType() == long.class && !Modifier.isStatic(f.getModifiers()))
            .toArray(Field[]::new);

    private static long[] words(CipherState s) throws IllegalAccessException {
        // words() and state() both walk FIELDS, so array index i always refers to the same field.
        long[] w = new long[FIELDS.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = FIELDS[i].getLong(s);
        }
        return w;
    }

    private static CipherState state(long[] w) throws IllegalAccessException {
        CipherState s = new CipherState();
        for (int i = 0; i < w.length; i++) {
            FIELDS[i].setLong(s, w[i]);
        }
        return s;
    }

    private static long[] run(Function<CipherState, BlockTransform> make, long[] w)
            throws IllegalAccessException {
        // Starts from a fresh CipherState filled from w, so the caller's array stays unchanged and
        // can be compared with the result.
        CipherState s = state(w);
        make.apply(s).transform(null, null);
        return words(s);
    }

    private static long[] random(Random rnd) {
        long[] w = new long[FIELDS.length];
        Arrays.setAll(w, i -> rnd.nextLong());
        return w;
    }

    @Test
    public void eachTransformChangesTheStateAndKeepsEveryBitPositionSeparate() throws Exception {
        Random rnd = new Random(20240611L);
        for (Function<CipherState, BlockTransform> make : ALL) {
            long[] s1 = random(rnd);
            long[] s2 = random(rnd);
            // mask picks sources bit by bit: m takes s1's bit where mask has a 1 and s2's bit
            // where it has a 0. If every output bit depends only on the input bits at the same
            // position across words, the transform of m must equal r1 and r2 mixed with the same
            // mask. For example, with bit 5 of mask set, bit 5 of every word of rm must match r1.
            long mask = rnd.nextLong();
            long[] m = new long[s1.length];
            Arrays.setAll(m, i -> (s1[i] & mask) | (s2[i] & ~mask));
            long[] r1 = run(make, s1);
            long[] r2 = run(make, s2);
            long[] rm = run(make, m);
            // The transform is built on a null state only to read its class name for the failure
            // messages.
            String name = make.apply(null).getClass().getSimpleName();
            assertFalse(name + " left the state unchanged", Arrays.equals(s1, r1));
            for (int i = 0; i < FIELDS.length; i++) {
                assertEquals(name + "." + FIELDS[i].getName(),
                        (r1[i] & mask) | (r2[i] & ~mask), rm[i]);
            }
        }
    }

    @Test
    public void keccakPermutationLeavesItsReadOnlyLanesAlone() throws Exception {
        // The listed fields must come through the permutation unchanged; getDeclaredField fails
        // the test if one of them is not declared.
        long[] before = random(new Random(7L));
        long[] after = run(KeccakPermutation::new, before);
        for (String lane : List.of("lane036", "lane037", "lane048", "lane052", "lane090",
                "lane098", "lane104", "lane131", "lane147", "lane170", "lane176")) {
            int i = Arrays.asList(FIELDS).indexOf(CipherState.class.getDeclaredField(lane));
            assertEquals(lane, before[i], after[i]);
        }
    }
}
