/*
 * Holds as plain long fields all the words that the package's round functions read and write, so
 * one object carries everything a transform needs from one call to the next. A new instance starts
 * with every field at zero, and nothing here resets them, so each transform sees what the previous
 * call left behind. The class is final and package-private, so only classes in this package can
 * create or change it. It does no locking of its own, so two transforms working on one instance at
 * the same time would interleave their writes.
 */
package unnamed;

/**
 * The shared word state of the bitsliced round functions in this package. Each BlockTransform
 * here keeps one CipherState and updates these fields in place with AND, OR, XOR and NOT, so each
 * bit position of the words evolves on its own.
 */
final class CipherState {
    /**
     * Each field is a 64-bit word; with bitslicing, bit k of every word belongs to the same
     * independent slice, so one AND or XOR acts on 64 slices at once.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d;
    long e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF;
    long aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac;
    long ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    long bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW;
    long bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt;
    long bu, bv, bw, bx, by, bz, ca, cb, cc, cd, ce, cf, cg, ch, ci;

    /**
     * The lane words run from lane001 upward with no gaps in the numbering and, like the other
     * groups, start at zero in each new instance.
     */
    long lane001, lane002, lane003, lane004, lane005, lane006, lane007, lane008, lane009, lane010;
    long lane011, lane012, lane013, lane014, lane015, lane016, lane017, lane018, lane019, lane020;
    long lane021, lane022, lane023, lane024, lane025, lane026, lane027, lane028, lane029, lane030;
    long lane031, lane032, lane033, lane034, lane035, lane036, lane037, lane038, lane039, lane040;
    long lane041, lane042, lane043, lane044, lane045, lane046, lane047, lane048, lane049, lane050;
    long lane051, lane052, lane053, lane054, lane055, lane056, lane057, lane058, lane059, lane060;
    long lane061, lane062, lane063, lane064, lane065, lane066, lane067, lane068, lane069, lane070;
    long lane071, lane072, lane073, lane074, lane075, lane076, lane077, lane078, lane079, lane080;
    long lane081, lane082, lane083, lane084, lane085, lane086, lane087, lane088, lane089, lane090;
    long lane091, lane092, lane093, lane094, lane095, lane096, lane097, lane098, lane099, lane100;
    long lane101, lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109, lane110;
    long lane111, lane112, lane113, lane114, lane115, lane116, lane117, lane118, lane119, lane120;
    long lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128, lane129, lane130;
    long lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138, lane139, lane140;
    long lane141, lane142, lane143, lane144, lane145, lane146, lane147, lane148, lane149, lane150;
    long lane151, lane152, lane153, lane154, lane155, lane156, lane157, lane158, lane159, lane160;
    long lane161, lane162, lane163, lane164, lane165, lane166, lane167, lane168, lane169, lane170;
    long lane171, lane172, lane173, lane174, lane175, lane176, lane177, lane178, lane179, lane180;
    long lane181, lane182, lane183, lane184, lane185, lane186, lane187;

    /**
     * The w numbering skips some values, for example w21, so a reference to such a name does not
     * compile; check a name against these lines before using it.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    long w20, w22, w23, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
    long w40, w41, w43, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
    long w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77;
    long w78, w79, w80, w81, w82, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98;
    long w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114;
    long w115, w116, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
    long w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145;
    long w146, w147, w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161, w162;
    long w163, w164;

    /**
     * The x group skips numbers too, x5 and x20 among them, so any new reference has to use a name
     * declared here.
     */
    long x0, x1, x2, x3, x4, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x21;
    long x22, x23, x24, x25, x26, x27, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40;
    long x41, x42, x43, x44, x45, x46, x47, x48, x50, x51, x52, x53, x54, x55, x56, x57, x58, x59;
    long x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74, x75, x76, x77;
    long x78, x79, x80, x81, x82, x83, x85, x86, x87, x88, x89, x90, x91, x92, x93, x94, x95, x96;
    long x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108, x109, x110, x111;
    long x112, x113, x114, x115, x116, x117, x118, x119, x120, x121, x122, x124, x125, x126, x127;
    long x128, x129, x130, x131, x132, x133, x134, x136, x137, x138, x139, x140, x141, x142, x143;
    long x144, x145, x146, x147, x148, x149, x150, x151, x152, x153, x154, x155, x156, x157, x158;
    long x159, x160, x161, x162, x163, x164, x165, x166, x167, x168, x169, x170, x171, x172, x173;
    long x174, x175, x176, x177, x178, x179, x180, x181, x182, x183, x184, x185, x186, x187, x188;
}
