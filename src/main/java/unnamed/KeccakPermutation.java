/*
 * Runs a long, fixed boolean circuit over the integer lanes of a shared CipherState. It reads
 * lanes the caller has filled and rewrites many of them in place. No shift, rotation or arithmetic
 * appears, so, provided the lanes share one integer width, each result bit comes only from the
 * same bit position of the lanes read, and every lane acts as a bank of independent one-bit copies
 * of the circuit. The work runs in stages: a chain of gates ends by XORing its result into a
 * caller-supplied lane such as lane027, lane003, lane100, lane117, lane146, lane026 or lane186,
 * and that lane then drives the next batch of gates. Many lanes serve first as inputs and later as
 * scratch, so statement order is part of the logic.
 */
package unnamed;

/**
 * Applies a fixed sequence of AND, OR, XOR and NOT steps to the fields of a CipherState. All input
 * and output travel through those fields: a caller puts values into the lanes, calls transform,
 * then reads the lanes back.
 */
final class KeccakPermutation implements BlockTransform {

    /**
     * Shared by reference with whoever built this object, and every transform call rewrites many
     * of its fields. Nothing here synchronizes those writes, so two calls on the same state must
     * not run at once.
     */
    final CipherState state;

    /**
     * The state is not checked here. A null state only fails on the first transform call.
     */
    KeccakPermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Returns nothing and leaves every result in the state lanes. Because key and data are never
     * dereferenced, null arrays work. A second call on the same state does not repeat the first
     * result, because lanes such as lane001, lane008 and lane019 are both read and rewritten here.
     */
    @Override
    public void transform(byte[] key, byte[] data) {
        // Fixed bitwise circuit over the shared state words; neither argument is read.
        state.lane001 = state.lane002 ^ state.lane001;
        // Worked bits for the first three steps: with lane001 = 0110 and lane002 = 0011, the XOR
        // above gives 0101. With lane003 = 0100, this AND-NOT keeps 0001. With lane004 = 1000, the
        // next XOR yields 1001. lane003 and lane004 are read with their incoming values, which
        // change only later.
        state.lane001 = state.lane001 & ~state.lane003;
        state.lane001 = state.lane004 ^ state.lane001;
        // The value just left in lane001 threads through lane005, which is rewritten three times,
        // and ends XORed into the incoming lane008. That combined lane008 is what every read of
        // lane008 sees until it is reassigned to lane010 & ~lane008 further on.
        state.lane005 = state.lane001 ^ state.lane005;
        state.lane005 = state.lane006 & ~state.lane005;
        state.lane005 = state.lane007 ^ state.lane005;
        state.lane008 = state.lane005 ^ state.lane008;
        // The circuit fans out here: lane008, lane009 and lane010 are combined pairwise into AND,
        // AND-NOT and XOR forms stored in reused lanes. Worked bits with lane008 = 1100 and
        // lane009 = 1010: lane005 becomes 0100 and lane004 becomes 1000. lane002 = lane009 &
        // ~lane004 becomes 0010, the same as lane009 & ~lane008.
        state.lane005 = state.lane008 & ~state.lane009;
        state.lane007 = state.lane010 & state.lane005;
        state.lane006 = state.lane010 & ~state.lane008;
        state.lane001 = state.lane010 & state.lane008;
        state.lane004 = state.lane008 & state.lane009;
        state.lane002 = state.lane009 & ~state.lane004;
        // lane011 and lane015 each take lane004 by XOR into their incoming value. Those sums are
        // read only by the nearby lane016 and lane017 steps before both lanes are overwritten as
        // scratch.
        state.lane011 = state.lane004 ^ state.lane011;
        state.lane001 = state.lane004 ^ state.lane001;
        // lane012 must capture lane013 & lane001 before the next line ORs lane013 into lane001.
        // Reversing the two lines would make lane012 equal to lane013 alone.
        state.lane012 = state.lane013 & state.lane001;
        state.lane001 = state.lane001 | state.lane013;
        state.lane014 = state.lane010 & state.lane004;
        state.lane014 = state.lane008 ^ state.lane014;
        state.lane014 = state.lane014 | state.lane013;
        state.lane015 = state.lane004 ^ state.lane015;
        state.lane016 = state.lane013 & state.lane015;
        state.lane016 = state.lane011 ^ state.lane016;
        state.lane017 = state.lane015 | state.lane013;
        state.lane017 = state.lane011 ^ state.lane017;
        // Mixes lane008 into the incoming lane018, masks with lane013, folds in the lane015 sum
        // and clears the lane019 bits. The result waits in lane018 until it is XORed with lane014
        // and then feeds the lane088 chain.
        state.lane018 = state.lane008 ^ state.lane018;
        state.lane018 = state.lane013 & state.lane018;
        state.lane018 = state.lane015 ^ state.lane018;
        state.lane018 = state.lane018 & ~state.lane019;
        // lane015 is scratch from here on and is reassigned several times. Each read uses the most
        // recent assignment, so moving a line across one of those reassignments changes its input.
        // Here it holds lane008 | lane009.
        state.lane015 = state.lane008 | state.lane009;
        state.lane011 = state.lane010 & ~state.lane015;
        state.lane011 = state.lane009 ^ state.lane011;
        state.lane011 = state.lane013 & state.lane011;
        state.lane020 = state.lane010 & state.lane015;
        state.lane020 = state.lane002 ^ state.lane020;
        state.lane021 = state.lane013 | state.lane020;
        state.lane021 = state.lane022 ^ state.lane021;
        state.lane011 = state.lane020 ^ state.lane011;
        state.lane011 = state.lane011 & ~state.lane019;
        // Recomputes lane010 & lane015, the value lane020 held a few lines up, because lane020 has
        // since been overwritten. Neither lane010 nor lane015 changes in between, so the two
        // results are equal.
        state.lane020 = state.lane010 & state.lane015;
        // Clearing lane009 from lane008 | lane009 leaves lane008 & ~lane009. Worked bits with
        // lane008 = 1100 and lane009 = 1010: 1110 & 0101 gives 0100.
        state.lane015 = state.lane015 & ~state.lane009;
        state.lane020 = state.lane015 ^ state.lane020;
        state.lane020 = state.lane013 | state.lane020;
        state.lane022 = state.lane010 & ~state.lane015;
        state.lane022 = state.lane005 ^ state.lane022;
        state.lane022 = state.lane022 & ~state.lane013;
        // lane023 holds lane009 & ~lane008, which is 0010 for lane008 = 1100 and lane009 = 1010.
        // It is read by the lane024, lane006 and later lane015 steps.
        state.lane023 = state.lane009 & ~state.lane008;
        state.lane024 = state.lane023 ^ state.lane024;
        state.lane025 = state.lane024 & ~state.lane013;
        state.lane025 = state.lane006 ^ state.lane025;
        state.lane025 = state.lane019 | state.lane025;
        state.lane025 = state.lane021 ^ state.lane025;
        state.lane021 = state.lane024 & ~state.lane013;
        state.lane021 = state.lane008 ^ state.lane021;
        state.lane021 = state.lane019 | state.lane021;
        state.lane006 = state.lane010 & state.lane023;
        state.lane006 = state.lane015 ^ state.lane006;
        state.lane022 = state.lane006 ^ state.lane022;
        state.lane022 = state.lane019 | state.lane022;
        // lane015 now becomes lane008 ^ lane009 (0110 in the same example). It keeps that value
        // through the lane027 and lane003 stages until lane010 & lane015 replaces it.
        state.lane015 = state.lane008 ^ state.lane009;
        state.lane007 = state.lane015 ^ state.lane007;
        state.lane014 = state.lane007 ^ state.lane014;
        state.lane018 = state.lane014 ^ state.lane018;
        state.lane014 = state.lane010 & ~state.lane015;
        state.lane014 = state.lane002 ^ state.lane014;
        state.lane020 = state.lane014 ^ state.lane020;
        state.lane022 = state.lane020 ^ state.lane022;
        state.lane020 = state.lane010 & ~state.lane015;
        state.lane020 = state.lane005 ^ state.lane020;
        state.lane020 = state.lane013 & state.lane020;
        state.lane020 = state.lane024 ^ state.lane020;
        state.lane020 = state.lane020 & ~state.lane019;
        state.lane020 = state.lane016 ^ state.lane020;
        // lane026 is read here with its incoming value, and its bits decide which results pass, by
        // AND-NOT here and by AND a few lines below. lane026 itself is not reassigned until the
        // stage that XORs lane180 into it.
        state.lane020 = state.lane026 & ~state.lane020;
        state.lane016 = state.lane010 & state.lane015;
        state.lane016 = state.lane005 ^ state.lane016;
        state.lane016 = state.lane016 & ~state.lane013;
        state.lane016 = state.lane004 ^ state.lane016;
        state.lane016 = state.lane016 & ~state.lane019;
        state.lane016 = state.lane017 ^ state.lane016;
        state.lane016 = state.lane016 & state.lane026;
        state.lane016 = state.lane022 ^ state.lane016;
        // First stage output: the sum gathered in lane016 is XORed into the caller's lane027, and
        // the updated lane027 drives the branches that follow. Most branches combine lane027 with
        // one incoming lane by AND, AND-NOT or OR, XOR in a partner lane, and gate the result with
        // lane034.
        state.lane027 = state.lane016 ^ state.lane027;
        state.lane028 = state.lane028 & state.lane027;
        state.lane028 = state.lane029 ^ state.lane028;
        state.lane029 = state.lane027 & state.lane030;
        state.lane029 = state.lane031 ^ state.lane029;
        state.lane032 = state.lane027 & state.lane032;
        state.lane032 = state.lane033 ^ state.lane032;
        state.lane032 = state.lane034 & state.lane032;
        state.lane035 = state.lane027 | state.lane035;
        state.lane035 = state.lane030 ^ state.lane035;
        state.lane032 = state.lane035 ^ state.lane032;
        // XORs in lane010 while it still holds the caller's value. lane010 is reassigned to
        // lane088 & ~lane089 much later, so this read must stay above that point.
        state.lane032 = state.lane032 ^ state.lane010;
        // lane032 and lane036 are expanded into their two-input forms, which the lane068 stage
        // later combines. Worked bits with lane032 = 1100 and lane036 = 1010: lane035 = 1000,
        // lane030 = lane036 & ~lane035 = 0010, lane033 = 0100, lane016 = 0110, lane022 = 1110 and
        // lane017 = 0010. lane030 and lane017 therefore start equal, both lane036 & ~lane032, and
        // only diverge through later steps.
        state.lane035 = state.lane032 & state.lane036;
        state.lane030 = state.lane036 & ~state.lane035;
        state.lane033 = state.lane032 & ~state.lane036;
        state.lane031 = state.lane037 & state.lane032;
        state.lane016 = state.lane032 ^ state.lane036;
        state.lane022 = state.lane036 | state.lane032;
        state.lane017 = state.lane036 & ~state.lane032;
        state.lane038 = state.lane027 & ~state.lane038;
        state.lane038 = state.lane039 ^ state.lane038;
        state.lane038 = state.lane034 & ~state.lane038;
        state.lane038 = state.lane028 ^ state.lane038;
        // lane040 absorbs the lane038 chain, then lane040 and lane041 are expanded against lane042
        // for use in the lane135 and lane146 stages.
        state.lane040 = state.lane038 ^ state.lane040;
        state.lane038 = state.lane040 | state.lane041;
        // (lane040 | lane041) ^ lane041 equals lane040 & ~lane041. Worked bits with lane040 = 1100
        // and lane041 = 1010: 1110 ^ 1010 gives 0100, and 1100 & 0101 gives 0100 as well. The next
        // line then clears the lane042 bits.
        state.lane038 = state.lane041 ^ state.lane038;
        state.lane038 = state.lane038 & ~state.lane042;
        state.lane028 = ~state.lane040;
        state.lane039 = state.lane041 & ~state.lane040;
        state.lane039 = state.lane042 | state.lane039;
        state.lane005 = state.lane041 ^ state.lane040;
        state.lane024 = state.lane005 & state.lane042;
        state.lane014 = state.lane040 | state.lane041;
        state.lane043 = state.lane043 & state.lane027;
        state.lane043 = state.lane044 ^ state.lane043;
        state.lane043 = state.lane034 & ~state.lane043;
        state.lane045 = state.lane027 & ~state.lane045;
        state.lane045 = state.lane046 ^ state.lane045;
        state.lane043 = state.lane045 ^ state.lane043;
        // lane047 takes the lane043 chain and lane048 then masks it. Neither lane047 nor lane048
        // is reassigned afterwards, so the final stage reads these same values.
        state.lane047 = state.lane043 ^ state.lane047;
        state.lane043 = state.lane047 & ~state.lane048;
        state.lane045 = state.lane047 & ~state.lane048;
        state.lane049 = state.lane049 & state.lane027;
        state.lane049 = state.lane050 ^ state.lane049;
        state.lane049 = state.lane034 & ~state.lane049;
        state.lane049 = state.lane029 ^ state.lane049;
        // lane051 absorbs the lane049 chain. The lane052 AND-NOT that follows writes lane049
        // again, so the chain value survives only in lane051.
        state.lane051 = state.lane049 ^ state.lane051;
        state.lane049 = state.lane052 & ~state.lane051;
        state.lane029 = ~state.lane051;
        // Builds the lane003 update from first-stage lanes, including lane015 = lane008 ^ lane009
        // and lane006, and XORs it into lane003. lane003 was read once before, in the opening
        // AND-NOT, with its incoming value.
        state.lane050 = state.lane010 & ~state.lane015;
        state.lane050 = state.lane009 ^ state.lane050;
        state.lane050 = state.lane050 | state.lane013;
        state.lane050 = state.lane006 ^ state.lane050;
        state.lane011 = state.lane050 ^ state.lane011;
        state.lane020 = state.lane011 ^ state.lane020;
        state.lane003 = state.lane020 ^ state.lane003;
        // In the lane003 stage, each incoming lane below is combined with lane003 by AND, AND-NOT
        // or OR, XORed with a partner lane, often gated by lane057 and sometimes ORed with
        // lane059. lane057 and lane059 keep their incoming values throughout this stage, and each
        // is updated only near the end of the method.
        state.lane053 = state.lane053 & ~state.lane003;
        state.lane053 = state.lane054 ^ state.lane053;
        state.lane054 = state.lane003 | state.lane055;
        state.lane054 = state.lane056 ^ state.lane054;
        state.lane054 = state.lane057 & ~state.lane054;
        state.lane054 = state.lane058 ^ state.lane054;
        state.lane054 = state.lane054 | state.lane059;
        state.lane060 = state.lane060 & ~state.lane003;
        state.lane060 = state.lane061 ^ state.lane060;
        state.lane060 = state.lane057 & ~state.lane060;
        state.lane062 = state.lane003 & ~state.lane062;
        state.lane062 = state.lane063 ^ state.lane062;
        state.lane061 = state.lane055 & ~state.lane003;
        state.lane061 = state.lane063 ^ state.lane061;
        state.lane064 = state.lane003 | state.lane064;
        state.lane064 = state.lane065 ^ state.lane064;
        state.lane064 = state.lane057 & ~state.lane064;
        state.lane064 = state.lane062 ^ state.lane064;
        state.lane066 = state.lane003 | state.lane066;
        state.lane066 = state.lane067 ^ state.lane066;
        state.lane066 = state.lane066 & state.lane057;
        state.lane066 = state.lane061 ^ state.lane066;
        state.lane066 = state.lane066 | state.lane059;
        state.lane066 = state.lane064 ^ state.lane066;
        // lane068 absorbs the lane066 chain and then selects among the two-input forms of lane032
        // and lane036 prepared in the lane027 stage, with lane037 gating most results.
        state.lane068 = state.lane066 ^ state.lane068;
        state.lane066 = state.lane068 & ~state.lane032;
        state.lane066 = state.lane017 ^ state.lane066;
        state.lane066 = state.lane037 & state.lane066;
        state.lane064 = state.lane068 & ~state.lane032;
        // (lane068 & ~lane032) ^ lane032 equals lane068 | lane032, because the XOR adds back
        // exactly the lane032 bits the AND-NOT removed. Worked bits with lane068 = 0110 and
        // lane032 = 1100: 0010 ^ 1100 = 1110. The same shape gives lane068 | lane022 and lane068 |
        // lane036 below.
        state.lane064 = state.lane032 ^ state.lane064;
        state.lane066 = state.lane064 ^ state.lane066;
        state.lane061 = state.lane068 & state.lane035;
        state.lane061 = state.lane016 ^ state.lane061;
        state.lane031 = state.lane061 ^ state.lane031;
        state.lane067 = state.lane068 & ~state.lane035;
        state.lane062 = state.lane067 & ~state.lane037;
        state.lane062 = state.lane061 ^ state.lane062;
        state.lane067 = state.lane037 | state.lane067;
        state.lane067 = state.lane064 ^ state.lane067;
        state.lane064 = state.lane068 & ~state.lane022;
        state.lane064 = state.lane022 ^ state.lane064;
        state.lane064 = state.lane064 | state.lane037;
        state.lane061 = state.lane068 & state.lane022;
        state.lane061 = state.lane033 ^ state.lane061;
        state.lane065 = state.lane068 & state.lane032;
        state.lane065 = state.lane016 ^ state.lane065;
        state.lane016 = state.lane068 & ~state.lane036;
        state.lane016 = state.lane036 ^ state.lane016;
        state.lane063 = state.lane068 & ~state.lane036;
        state.lane063 = state.lane063 & ~state.lane037;
        state.lane063 = state.lane016 ^ state.lane063;
        // lane016 became scratch once lane065 had read its lane032 ^ lane036 form. Here it takes
        // lane068 & lane035, which the lane030 and lane035 steps then fold in.
        state.lane016 = state.lane068 & state.lane035;
        state.lane058 = state.lane068 & state.lane017;
        state.lane058 = state.lane036 ^ state.lane058;
        state.lane056 = state.lane068 & ~state.lane035;
        state.lane056 = state.lane017 ^ state.lane056;
        state.lane020 = state.lane068 & state.lane033;
        state.lane011 = state.lane068 & state.lane036;
        state.lane011 = state.lane033 ^ state.lane011;
        state.lane011 = state.lane011 & ~state.lane037;
        state.lane011 = state.lane065 ^ state.lane011;
        state.lane065 = state.lane032 ^ state.lane068;
        state.lane065 = state.lane065 ^ state.lane037;
        // lane030 still holds lane036 & ~lane032 here. XORing lane068 and masking with lane037
        // turns it into a value read again in the lane171 stage.
        state.lane030 = state.lane030 ^ state.lane068;
        state.lane030 = state.lane037 & ~state.lane030;
        state.lane030 = state.lane016 ^ state.lane030;
        state.lane022 = state.lane068 & ~state.lane022;
        state.lane022 = state.lane037 | state.lane022;
        state.lane022 = state.lane058 ^ state.lane022;
        state.lane035 = state.lane068 & state.lane035;
        state.lane035 = state.lane036 ^ state.lane035;
        state.lane035 = state.lane037 & state.lane035;
        state.lane035 = state.lane016 ^ state.lane035;
        // lane055 has already been read twice with its incoming value. XORing lane003 into it here
        // and then overwriting it means those earlier reads depend on running before this line.
        state.lane055 = state.lane055 ^ state.lane003;
        state.lane060 = state.lane055 ^ state.lane060;
        state.lane055 = state.lane003 | state.lane069;
        state.lane055 = state.lane070 ^ state.lane055;
        state.lane071 = state.lane055 ^ state.lane071;
        state.lane071 = state.lane071 & ~state.lane059;
        state.lane055 = state.lane072 & ~state.lane003;
        state.lane055 = state.lane073 ^ state.lane055;
        // The caller's lane009 is replaced here by its XOR with the lane055 chain. Reads of
        // lane009 above this point see the incoming value, and reads below, such as the gates in
        // the lane026 stage, see the updated one.
        state.lane009 = state.lane055 ^ state.lane009;
        state.lane055 = ~state.lane009;
        state.lane070 = state.lane074 & state.lane003;
        state.lane070 = state.lane075 ^ state.lane070;
        state.lane076 = state.lane070 ^ state.lane076;
        // lane076 and lane052 are expanded into two-input forms used throughout the lane100 stage.
        // Worked bits with lane076 = 1100 and lane052 = 1010: lane070 = 0100, lane058 = 0010,
        // lane033 = 1000, lane050 = lane052 & ~lane033 = 0010, lane006 = 0110, lane002 = 1110 and
        // lane007 = lane002 & ~lane052 = 0100. So lane050 matches lane058 and lane007 matches
        // lane070 at this point.
        state.lane070 = state.lane076 & ~state.lane052;
        state.lane058 = state.lane052 & ~state.lane076;
        state.lane033 = state.lane076 & state.lane052;
        state.lane050 = state.lane052 & ~state.lane033;
        state.lane006 = state.lane076 ^ state.lane052;
        state.lane046 = state.lane006 & state.lane051;
        state.lane044 = ~state.lane076;
        state.lane002 = state.lane076 | state.lane052;
        state.lane007 = state.lane002 & ~state.lane052;
        state.lane077 = state.lane003 | state.lane077;
        state.lane077 = state.lane078 ^ state.lane077;
        state.lane077 = state.lane077 & state.lane057;
        state.lane072 = state.lane003 & ~state.lane072;
        state.lane072 = state.lane073 ^ state.lane072;
        // lane079 absorbs the lane072 chain. lane079 and its AND-NOT with lane047 are read again
        // in the lane186 stage.
        state.lane079 = state.lane072 ^ state.lane079;
        state.lane072 = state.lane079 & state.lane048;
        state.lane073 = state.lane079 & ~state.lane047;
        state.lane080 = state.lane003 | state.lane080;
        state.lane080 = state.lane081 ^ state.lane080;
        // lane083 ends up as its incoming value XOR the new lane082 XOR the masked lane071 value,
        // because the XORs pass each result on to the next lane.
        state.lane082 = state.lane080 ^ state.lane082;
        state.lane071 = state.lane082 ^ state.lane071;
        state.lane083 = state.lane071 ^ state.lane083;
        state.lane084 = state.lane084 & state.lane003;
        state.lane084 = state.lane069 ^ state.lane084;
        state.lane084 = state.lane057 & ~state.lane084;
        state.lane084 = state.lane053 ^ state.lane084;
        state.lane084 = state.lane084 & ~state.lane059;
        state.lane084 = state.lane060 ^ state.lane084;
        // lane085 absorbs the lane084 chain and is not reassigned afterwards, so the lane100 and
        // lane146 stages all see this one value.
        state.lane085 = state.lane084 ^ state.lane085;
        state.lane084 = state.lane085 & state.lane040;
        state.lane081 = state.lane081 & ~state.lane003;
        state.lane081 = state.lane086 ^ state.lane081;
        state.lane077 = state.lane081 ^ state.lane077;
        state.lane054 = state.lane077 ^ state.lane054;
        // lane008 still holds the sum formed at the start of the method. This read has to stay
        // above the reassignment of lane008 to lane010 & ~lane008 a little further down.
        state.lane054 = state.lane054 ^ state.lane008;
        state.lane077 = state.lane054 | state.lane042;
        state.lane081 = state.lane054 & state.lane042;
        state.lane086 = ~state.lane054;
        state.lane074 = state.lane003 | state.lane074;
        state.lane074 = state.lane075 ^ state.lane074;
        state.lane087 = state.lane074 ^ state.lane087;
        state.lane074 = ~state.lane087;
        // Reworks first-stage lanes once more. lane015 and lane008 are recomputed from lane010,
        // lane023 and lane004, which still hold their first-stage values, to build the lane088
        // update.
        state.lane015 = state.lane010 & state.lane015;
        state.lane015 = state.lane023 ^ state.lane015;
        state.lane015 = state.lane013 & state.lane015;
        state.lane008 = state.lane010 & ~state.lane008;
        state.lane008 = state.lane004 ^ state.lane008;
        state.lane015 = state.lane008 ^ state.lane015;
        state.lane015 = state.lane019 | state.lane015;
        state.lane012 = state.lane008 ^ state.lane012;
        state.lane015 = state.lane012 ^ state.lane015;
        state.lane015 = state.lane026 & ~state.lane015;
        state.lane015 = state.lane018 ^ state.lane015;
        // lane088 absorbs the lane015 chain. lane088, lane089, lane090 and lane091 are then
        // combined into the forms that build the lane100 and lane019 updates, with lane097 and
        // lane098 gating those results.
        state.lane088 = state.lane015 ^ state.lane088;
        state.lane015 = state.lane088 | state.lane089;
        state.lane018 = state.lane090 | state.lane015;
        state.lane018 = state.lane088 ^ state.lane018;
        state.lane012 = state.lane015 & state.lane091;
        state.lane015 = state.lane091 & ~state.lane015;
        state.lane015 = state.lane018 ^ state.lane015;
        state.lane018 = state.lane089 & ~state.lane088;
        // lane089 & ~lane018, with lane018 = lane089 & ~lane088, reduces to lane089 & lane088.
        // Worked bits with lane089 = 1100 and lane088 = 1010: lane018 = 0100, and lane004 = 1100 &
        // 1011 = 1000, which is 1100 & 1010.
        state.lane004 = state.lane089 & ~state.lane018;
        state.lane092 = state.lane018 ^ state.lane092;
        state.lane092 = state.lane092 & ~state.lane091;
        state.lane092 = state.lane093 ^ state.lane092;
        state.lane094 = state.lane018 ^ state.lane094;
        // From here lane010 holds lane088 & ~lane089 and the caller's lane010 is gone. Any step
        // that needs the incoming lane010 has to sit above this line.
        state.lane010 = state.lane088 & ~state.lane089;
        state.lane013 = state.lane091 & ~state.lane010;
        state.lane013 = state.lane094 ^ state.lane013;
        state.lane095 = state.lane013 ^ state.lane095;
        state.lane096 = state.lane010 ^ state.lane096;
        state.lane096 = state.lane091 & ~state.lane096;
        state.lane096 = state.lane004 ^ state.lane096;
        state.lane096 = state.lane097 & ~state.lane096;
        state.lane004 = state.lane089 | state.lane010;
        state.lane013 = state.lane088 ^ state.lane089;
        state.lane094 = state.lane013 & ~state.lane090;
        state.lane094 = state.lane013 ^ state.lane094;
        state.lane094 = state.lane094 & state.lane091;
        state.lane094 = state.lane093 ^ state.lane094;
        state.lane094 = state.lane097 & ~state.lane094;
        state.lane094 = state.lane015 ^ state.lane094;
        state.lane094 = state.lane098 | state.lane094;
        state.lane099 = state.lane013 ^ state.lane099;
        state.lane015 = state.lane099 & ~state.lane091;
        state.lane015 = state.lane099 ^ state.lane015;
        state.lane093 = state.lane099 & state.lane091;
        state.lane099 = state.lane091 & ~state.lane099;
        state.lane099 = state.lane018 ^ state.lane099;
        state.lane018 = state.lane090 | state.lane013;
        state.lane018 = state.lane010 ^ state.lane018;
        state.lane018 = state.lane091 & ~state.lane018;
        state.lane010 = state.lane013 ^ state.lane090;
        state.lane012 = state.lane010 ^ state.lane012;
        state.lane096 = state.lane012 ^ state.lane096;
        state.lane094 = state.lane096 ^ state.lane094;
        // lane100 absorbs the lane094 chain. The steps that follow pair lane100 with lane085 and
        // with the lane076/lane052 forms, mostly masked by lane051.
        state.lane100 = state.lane094 ^ state.lane100;
        state.lane094 = state.lane085 & ~state.lane100;
        state.lane012 = state.lane100 & state.lane002;
        state.lane010 = state.lane100 & state.lane070;
        state.lane010 = state.lane007 ^ state.lane010;
        state.lane023 = state.lane100 & state.lane076;
        state.lane023 = state.lane006 ^ state.lane023;
        state.lane023 = state.lane023 & state.lane051;
        state.lane075 = state.lane100 ^ state.lane085;
        state.lane060 = state.lane100 & state.lane052;
        state.lane060 = state.lane076 ^ state.lane060;
        state.lane053 = state.lane060 & ~state.lane051;
        state.lane069 = state.lane100 & ~state.lane076;
        state.lane069 = state.lane070 ^ state.lane069;
        state.lane069 = state.lane069 & ~state.lane051;
        state.lane007 = state.lane100 & ~state.lane007;
        state.lane007 = state.lane058 ^ state.lane007;
        state.lane007 = state.lane007 & ~state.lane051;
        state.lane070 = state.lane100 & ~state.lane033;
        state.lane070 = state.lane002 ^ state.lane070;
        state.lane071 = state.lane100 & state.lane052;
        state.lane053 = state.lane071 ^ state.lane053;
        state.lane071 = state.lane100 & ~state.lane050;
        state.lane071 = state.lane006 ^ state.lane071;
        state.lane082 = state.lane051 | state.lane071;
        state.lane080 = state.lane100 & ~state.lane076;
        state.lane080 = state.lane052 ^ state.lane080;
        state.lane078 = state.lane051 | state.lane080;
        state.lane080 = state.lane051 | state.lane080;
        state.lane058 = state.lane100 & state.lane058;
        state.lane058 = state.lane051 | state.lane058;
        // lane100 and lane085 are expanded for the lane146 stage. Worked bits with lane100 = 1100
        // and lane085 = 1010: lane101 = 1000, lane102 = lane085 & ~lane101 = 0010, lane105 = 1110,
        // lane106 = lane105 & ~lane085 = 0100 and lane107 = 0100. lane106 and lane107 thus start
        // equal, both lane100 & ~lane085.
        state.lane101 = state.lane100 & state.lane085;
        state.lane102 = state.lane085 & ~state.lane101;
        state.lane103 = state.lane104 & state.lane101;
        state.lane105 = state.lane100 | state.lane085;
        state.lane106 = state.lane105 & ~state.lane085;
        state.lane107 = state.lane100 & ~state.lane085;
        // lane108 and lane109 start from the same lane104 & lane107 value and then follow separate
        // update chains in the lane146 stage.
        state.lane108 = state.lane104 & state.lane107;
        state.lane109 = state.lane104 & state.lane107;
        state.lane110 = state.lane100 & ~state.lane050;
        state.lane110 = state.lane002 ^ state.lane110;
        state.lane058 = state.lane110 ^ state.lane058;
        state.lane082 = state.lane110 ^ state.lane082;
        state.lane110 = state.lane100 & ~state.lane002;
        state.lane110 = state.lane002 ^ state.lane110;
        state.lane110 = state.lane051 | state.lane110;
        state.lane110 = state.lane012 ^ state.lane110;
        state.lane012 = state.lane100 & ~state.lane050;
        state.lane111 = state.lane051 | state.lane012;
        state.lane111 = state.lane071 ^ state.lane111;
        state.lane078 = state.lane012 ^ state.lane078;
        state.lane012 = state.lane100 & ~state.lane006;
        state.lane071 = state.lane012 & ~state.lane051;
        state.lane071 = state.lane070 ^ state.lane071;
        state.lane046 = state.lane012 ^ state.lane046;
        state.lane012 = state.lane100 & ~state.lane052;
        state.lane012 = state.lane052 ^ state.lane012;
        state.lane012 = state.lane012 & ~state.lane051;
        state.lane012 = state.lane060 ^ state.lane012;
        state.lane060 = state.lane100 & ~state.lane076;
        state.lane060 = state.lane006 ^ state.lane060;
        state.lane080 = state.lane060 ^ state.lane080;
        state.lane051 = state.lane060 & ~state.lane051;
        state.lane051 = state.lane010 ^ state.lane051;
        state.lane007 = state.lane060 ^ state.lane007;
        state.lane002 = state.lane100 & state.lane002;
        state.lane002 = state.lane033 ^ state.lane002;
        state.lane049 = state.lane002 ^ state.lane049;
        // lane002 is free again after the lane049 XOR above. It now holds lane088 & ~lane090 for
        // the lane033 and lane004 steps.
        state.lane002 = state.lane088 & ~state.lane090;
        state.lane033 = state.lane002 & state.lane091;
        state.lane033 = state.lane097 & state.lane033;
        state.lane033 = state.lane015 ^ state.lane033;
        state.lane033 = state.lane098 | state.lane033;
        state.lane015 = state.lane088 & state.lane089;
        state.lane112 = state.lane015 ^ state.lane112;
        state.lane112 = state.lane112 & state.lane091;
        state.lane015 = state.lane088 & ~state.lane090;
        state.lane015 = state.lane013 ^ state.lane015;
        state.lane018 = state.lane015 ^ state.lane018;
        state.lane018 = state.lane097 & ~state.lane018;
        state.lane018 = state.lane099 ^ state.lane018;
        state.lane018 = state.lane098 & state.lane018;
        state.lane018 = state.lane096 ^ state.lane018;
        // The caller's lane019 gets the lane018 chain XORed in. Earlier gates saw the incoming
        // lane019, while the lane171 and lane026 stages below see this updated value.
        state.lane019 = state.lane018 ^ state.lane019;
        // lane042 and the new lane019 are expanded into two-input forms for the lane026 stage.
        // Worked bits with lane019 = 1100 and lane042 = 1010: lane018 = 0110, lane096 = 1000,
        // lane099 = 0010, lane013 = 0100, lane060 = lane019 & ~lane013 = 1000 and lane070 = 1110.
        // So lane060 starts equal to lane096.
        state.lane018 = state.lane042 ^ state.lane019;
        state.lane096 = state.lane042 & state.lane019;
        state.lane099 = state.lane042 & ~state.lane019;
        state.lane015 = state.lane019 | state.lane099;
        state.lane015 = state.lane015 & ~state.lane054;
        state.lane013 = state.lane019 & ~state.lane042;
        state.lane060 = state.lane019 & ~state.lane013;
        state.lane010 = state.lane060 & ~state.lane054;
        state.lane006 = state.lane054 | state.lane060;
        state.lane070 = state.lane042 | state.lane019;
        state.lane113 = ~state.lane019;
        state.lane114 = state.lane090 | state.lane088;
        state.lane114 = state.lane004 ^ state.lane114;
        state.lane004 = state.lane091 | state.lane114;
        state.lane004 = state.lane002 ^ state.lane004;
        state.lane004 = state.lane097 & state.lane004;
        state.lane004 = state.lane092 ^ state.lane004;
        state.lane033 = state.lane004 ^ state.lane033;
        // lane115 absorbs the lane033 chain and afterwards serves as a mask for many lane146-stage
        // results.
        state.lane115 = state.lane033 ^ state.lane115;
        state.lane033 = ~state.lane115;
        state.lane112 = state.lane114 ^ state.lane112;
        state.lane112 = state.lane097 & state.lane112;
        state.lane093 = state.lane114 ^ state.lane093;
        state.lane112 = state.lane093 ^ state.lane112;
        state.lane112 = state.lane112 & ~state.lane098;
        state.lane112 = state.lane095 ^ state.lane112;
        // lane116 absorbs the lane112 chain. Its forms with lane083 (AND-NOT each way, XOR, OR and
        // AND) are consumed by the lane186 stage.
        state.lane116 = state.lane112 ^ state.lane116;
        state.lane112 = state.lane083 & ~state.lane116;
        state.lane095 = state.lane112 & ~state.lane048;
        state.lane093 = state.lane116 ^ state.lane083;
        state.lane114 = state.lane116 & ~state.lane083;
        state.lane004 = state.lane114 | state.lane083;
        state.lane092 = ~state.lane116;
        state.lane002 = state.lane083 & state.lane116;
        // lane001 still holds its first-stage value here, and lane008 holds the reworked lane010 &
        // ~lane008 sum. Their XOR starts the lane117 update.
        state.lane001 = state.lane008 ^ state.lane001;
        state.lane021 = state.lane001 ^ state.lane021;
        state.lane021 = state.lane026 & state.lane021;
        state.lane021 = state.lane025 ^ state.lane021;
        // lane117 absorbs the lane021 chain and then drives branches paired with lane118, lane119,
        // lane120, lane126, lane127 and others, with lane122, lane124 and lane131 as gates.
        state.lane117 = state.lane021 ^ state.lane117;
        state.lane021 = state.lane117 & ~state.lane118;
        state.lane021 = state.lane119 ^ state.lane021;
        state.lane025 = state.lane117 & ~state.lane120;
        state.lane025 = state.lane121 ^ state.lane025;
        state.lane025 = state.lane025 & ~state.lane122;
        state.lane025 = state.lane123 ^ state.lane025;
        state.lane001 = state.lane117 & ~state.lane120;
        state.lane001 = state.lane120 ^ state.lane001;
        state.lane001 = state.lane124 | state.lane001;
        state.lane008 = state.lane117 & state.lane119;
        state.lane008 = state.lane120 ^ state.lane008;
        state.lane125 = state.lane117 & state.lane126;
        state.lane125 = state.lane127 ^ state.lane125;
        state.lane128 = state.lane125 ^ state.lane128;
        state.lane125 = state.lane117 & ~state.lane119;
        state.lane125 = state.lane121 ^ state.lane125;
        state.lane129 = state.lane117 & state.lane126;
        state.lane001 = state.lane129 ^ state.lane001;
        state.lane001 = state.lane131 & state.lane001;
        state.lane129 = state.lane117 & ~state.lane130;
        state.lane129 = state.lane122 | state.lane129;
        state.lane129 = state.lane008 ^ state.lane129;
        state.lane008 = state.lane117 & ~state.lane118;
        state.lane008 = state.lane127 ^ state.lane008;
        state.lane132 = state.lane117 & state.lane126;
        state.lane132 = state.lane118 ^ state.lane132;
        state.lane132 = state.lane124 | state.lane132;
        state.lane133 = state.lane117 & ~state.lane133;
        state.lane133 = state.lane134 ^ state.lane133;
        // lane135 absorbs the lane133 branch and is expanded against lane041, lane042 and lane040
        // (still its lane027-stage value).
        state.lane135 = state.lane133 ^ state.lane135;
        state.lane133 = state.lane135 & state.lane041;
        state.lane133 = state.lane133 & ~state.lane040;
        state.lane133 = state.lane041 ^ state.lane133;
        state.lane024 = state.lane133 ^ state.lane024;
        state.lane134 = state.lane041 & ~state.lane135;
        state.lane134 = state.lane134 & ~state.lane040;
        state.lane134 = state.lane041 ^ state.lane134;
        state.lane136 = state.lane135 & ~state.lane041;
        state.lane137 = state.lane136 & ~state.lane040;
        state.lane137 = state.lane136 ^ state.lane137;
        state.lane038 = state.lane137 ^ state.lane038;
        state.lane137 = state.lane040 | state.lane136;
        state.lane137 = state.lane041 ^ state.lane137;
        state.lane136 = state.lane040 | state.lane136;
        state.lane138 = state.lane135 | state.lane041;
        state.lane138 = state.lane138 ^ state.lane040;
        state.lane138 = state.lane138 & state.lane042;
        state.lane139 = state.lane135 & ~state.lane040;
        state.lane139 = state.lane041 ^ state.lane139;
        state.lane140 = state.lane042 | state.lane139;
        state.lane140 = state.lane133 ^ state.lane140;
        state.lane133 = state.lane139 & ~state.lane042;
        state.lane133 = state.lane041 ^ state.lane133;
        state.lane138 = state.lane139 ^ state.lane138;
        state.lane139 = ~state.lane135;
        state.lane141 = state.lane135 ^ state.lane041;
        state.lane014 = state.lane141 ^ state.lane014;
        state.lane142 = state.lane042 | state.lane014;
        state.lane142 = state.lane136 ^ state.lane142;
        state.lane014 = state.lane014 & ~state.lane042;
        state.lane136 = state.lane040 | state.lane141;
        state.lane136 = state.lane135 ^ state.lane136;
        state.lane143 = state.lane042 | state.lane136;
        state.lane143 = state.lane041 ^ state.lane143;
        state.lane136 = state.lane042 | state.lane136;
        state.lane136 = state.lane137 ^ state.lane136;
        state.lane137 = state.lane040 | state.lane141;
        state.lane137 = state.lane041 ^ state.lane137;
        // lane041 is reassigned here, after its last read of the incoming value. The two steps
        // give (lane137 & ~lane042) ^ lane137, which equals lane137 & lane042. Worked bits with
        // lane137 = 1100 and lane042 = 1010: 0100 ^ 1100 = 1000.
        state.lane041 = state.lane137 & ~state.lane042;
        state.lane041 = state.lane137 ^ state.lane041;
        state.lane137 = state.lane141 ^ state.lane040;
        state.lane039 = state.lane137 ^ state.lane039;
        state.lane137 = state.lane141 & ~state.lane040;
        state.lane137 = state.lane135 ^ state.lane137;
        state.lane014 = state.lane137 ^ state.lane014;
        state.lane141 = state.lane141 & state.lane042;
        state.lane141 = state.lane005 ^ state.lane141;
        state.lane135 = state.lane135 & ~state.lane042;
        state.lane135 = state.lane134 ^ state.lane135;
        state.lane144 = state.lane117 & ~state.lane144;
        state.lane144 = state.lane145 ^ state.lane144;
        // lane146 absorbs the lane144 chain. The long run that follows mixes lane146 with lane085,
        // lane040, lane104, lane105, lane087 and lane147, using lane115 and lane076 as masks.
        state.lane146 = state.lane144 ^ state.lane146;
        state.lane144 = state.lane104 & state.lane146;
        state.lane144 = state.lane075 ^ state.lane144;
        state.lane145 = state.lane085 & state.lane146;
        state.lane106 = state.lane146 | state.lane106;
        state.lane106 = state.lane094 ^ state.lane106;
        state.lane134 = state.lane146 & ~state.lane040;
        state.lane005 = state.lane134 ^ state.lane085;
        state.lane137 = state.lane085 & state.lane134;
        state.lane137 = state.lane134 ^ state.lane137;
        state.lane137 = state.lane137 & state.lane087;
        state.lane134 = state.lane105 & ~state.lane146;
        state.lane134 = state.lane107 ^ state.lane134;
        state.lane148 = state.lane146 | state.lane102;
        state.lane148 = state.lane147 & ~state.lane148;
        state.lane101 = state.lane101 ^ state.lane146;
        state.lane103 = state.lane101 ^ state.lane103;
        state.lane103 = state.lane147 & ~state.lane103;
        state.lane103 = state.lane144 ^ state.lane103;
        state.lane144 = state.lane146 | state.lane105;
        state.lane144 = state.lane105 ^ state.lane144;
        state.lane108 = state.lane144 ^ state.lane108;
        state.lane108 = state.lane147 & state.lane108;
        state.lane101 = state.lane146 | state.lane040;
        state.lane149 = state.lane085 & ~state.lane101;
        state.lane149 = state.lane101 ^ state.lane149;
        state.lane149 = state.lane087 | state.lane149;
        state.lane137 = state.lane101 ^ state.lane137;
        state.lane150 = state.lane085 & state.lane101;
        state.lane151 = state.lane087 | state.lane101;
        state.lane152 = state.lane085 & state.lane101;
        state.lane152 = state.lane040 ^ state.lane152;
        state.lane149 = state.lane152 ^ state.lane149;
        state.lane149 = state.lane149 & ~state.lane115;
        state.lane101 = state.lane101 & ~state.lane040;
        state.lane152 = state.lane094 & ~state.lane146;
        state.lane152 = state.lane075 ^ state.lane152;
        state.lane153 = state.lane104 & ~state.lane152;
        state.lane154 = state.lane104 & state.lane152;
        state.lane155 = ~state.lane146;
        state.lane156 = state.lane146 | state.lane105;
        state.lane156 = state.lane102 ^ state.lane156;
        state.lane156 = state.lane104 & state.lane156;
        state.lane156 = state.lane106 ^ state.lane156;
        state.lane106 = state.lane146 | state.lane085;
        state.lane106 = state.lane105 ^ state.lane106;
        state.lane157 = state.lane104 & ~state.lane106;
        state.lane158 = state.lane040 & ~state.lane146;
        state.lane159 = state.lane085 & state.lane158;
        state.lane159 = state.lane159 & ~state.lane087;
        state.lane160 = state.lane087 | state.lane158;
        state.lane160 = state.lane005 ^ state.lane160;
        state.lane005 = state.lane085 & state.lane158;
        state.lane158 = state.lane158 & state.lane087;
        state.lane161 = state.lane107 & ~state.lane146;
        state.lane161 = state.lane147 & ~state.lane161;
        state.lane162 = state.lane146 ^ state.lane040;
        state.lane163 = state.lane162 & ~state.lane087;
        state.lane164 = state.lane085 & ~state.lane162;
        state.lane164 = state.lane040 ^ state.lane164;
        state.lane158 = state.lane164 ^ state.lane158;
        state.lane158 = state.lane115 | state.lane158;
        state.lane158 = state.lane137 ^ state.lane158;
        state.lane005 = state.lane162 ^ state.lane005;
        state.lane163 = state.lane005 ^ state.lane163;
        state.lane163 = state.lane163 & ~state.lane115;
        state.lane005 = state.lane105 & ~state.lane146;
        state.lane005 = state.lane075 ^ state.lane005;
        state.lane005 = state.lane104 & state.lane005;
        state.lane005 = state.lane152 ^ state.lane005;
        state.lane148 = state.lane005 ^ state.lane148;
        state.lane148 = state.lane076 | state.lane148;
        state.lane075 = state.lane075 & ~state.lane146;
        state.lane154 = state.lane075 ^ state.lane154;
        state.lane102 = state.lane146 | state.lane102;
        state.lane102 = state.lane085 ^ state.lane102;
        state.lane005 = state.lane102 | state.lane104;
        state.lane005 = state.lane152 ^ state.lane005;
        state.lane161 = state.lane005 ^ state.lane161;
        state.lane148 = state.lane161 ^ state.lane148;
        state.lane165 = state.lane148 ^ state.lane165;
        state.lane153 = state.lane102 ^ state.lane153;
        state.lane105 = state.lane105 & ~state.lane146;
        state.lane105 = state.lane085 ^ state.lane105;
        state.lane157 = state.lane105 ^ state.lane157;
        state.lane105 = state.lane105 & ~state.lane104;
        state.lane105 = state.lane106 ^ state.lane105;
        state.lane108 = state.lane105 ^ state.lane108;
        state.lane108 = state.lane076 | state.lane108;
        state.lane105 = state.lane146 & state.lane040;
        state.lane106 = state.lane087 | state.lane105;
        state.lane106 = state.lane084 ^ state.lane106;
        state.lane106 = state.lane115 | state.lane106;
        state.lane150 = state.lane105 ^ state.lane150;
        state.lane084 = state.lane085 & state.lane105;
        state.lane102 = state.lane115 | state.lane084;
        state.lane106 = state.lane084 ^ state.lane106;
        state.lane084 = state.lane085 & ~state.lane105;
        state.lane084 = state.lane146 ^ state.lane084;
        state.lane084 = state.lane084 & ~state.lane087;
        state.lane084 = state.lane150 ^ state.lane084;
        state.lane150 = state.lane085 & ~state.lane105;
        state.lane150 = state.lane087 | state.lane150;
        state.lane150 = state.lane162 ^ state.lane150;
        state.lane102 = state.lane150 ^ state.lane102;
        state.lane145 = state.lane105 ^ state.lane145;
        state.lane150 = state.lane085 & ~state.lane105;
        state.lane150 = state.lane040 ^ state.lane150;
        state.lane159 = state.lane150 ^ state.lane159;
        state.lane159 = state.lane159 & ~state.lane115;
        state.lane159 = state.lane160 ^ state.lane159;
        // With lane105 = lane146 & lane040, this reduces to lane040 & ~lane146, and the next step
        // keeps the lane085 bits outside it. Worked bits with lane146 = 1100 and lane040 = 1010:
        // lane105 = 1000, and 1010 & 0111 = 0010, the same as 1010 & 0011.
        state.lane105 = state.lane040 & ~state.lane105;
        state.lane105 = state.lane085 & ~state.lane105;
        state.lane105 = state.lane101 ^ state.lane105;
        state.lane105 = state.lane087 & ~state.lane105;
        state.lane101 = state.lane085 & state.lane146;
        state.lane101 = state.lane146 ^ state.lane101;
        state.lane101 = state.lane101 & ~state.lane087;
        state.lane101 = state.lane145 ^ state.lane101;
        state.lane145 = state.lane085 & ~state.lane146;
        state.lane145 = state.lane085 ^ state.lane145;
        // lane040 is reassigned here, so every earlier read used the value XORed in during the
        // lane027 stage. The new value feeds only the lane108 step below.
        state.lane040 = state.lane145 & ~state.lane104;
        state.lane040 = state.lane144 ^ state.lane040;
        state.lane040 = state.lane147 & ~state.lane040;
        state.lane040 = state.lane156 ^ state.lane040;
        state.lane108 = state.lane040 ^ state.lane108;
        // lane120 still holds the caller's value here. It is overwritten later in the lane117
        // branches, so this XOR has to stay above that.
        state.lane108 = state.lane108 ^ state.lane120;
        state.lane145 = state.lane104 & state.lane145;
        state.lane145 = state.lane134 ^ state.lane145;
        state.lane145 = state.lane147 & state.lane145;
        state.lane145 = state.lane157 ^ state.lane145;
        state.lane145 = state.lane145 & ~state.lane076;
        state.lane145 = state.lane103 ^ state.lane145;
        state.lane166 = state.lane145 ^ state.lane166;
        // Negating after the XOR leaves lane166 as its incoming value XOR the complement of
        // lane145. Worked low bits with lane145 = 0101 and lane166 = 0011: the XOR gives 0110 and
        // the NOT gives ...1001.
        state.lane166 = ~state.lane166;
        state.lane094 = state.lane094 & ~state.lane146;
        state.lane094 = state.lane100 ^ state.lane094;
        state.lane109 = state.lane094 ^ state.lane109;
        state.lane109 = state.lane147 & ~state.lane109;
        state.lane109 = state.lane153 ^ state.lane109;
        state.lane153 = state.lane085 & state.lane146;
        state.lane153 = state.lane162 ^ state.lane153;
        state.lane105 = state.lane153 ^ state.lane105;
        state.lane149 = state.lane105 ^ state.lane149;
        state.lane151 = state.lane153 ^ state.lane151;
        state.lane151 = state.lane151 & ~state.lane115;
        state.lane151 = state.lane101 ^ state.lane151;
        state.lane087 = state.lane153 & ~state.lane087;
        state.lane087 = state.lane164 ^ state.lane087;
        state.lane087 = state.lane115 | state.lane087;
        state.lane087 = state.lane084 ^ state.lane087;
        state.lane146 = state.lane107 ^ state.lane146;
        state.lane146 = state.lane104 & ~state.lane146;
        state.lane146 = state.lane075 ^ state.lane146;
        state.lane146 = state.lane147 & state.lane146;
        state.lane146 = state.lane154 ^ state.lane146;
        state.lane146 = state.lane076 | state.lane146;
        state.lane146 = state.lane109 ^ state.lane146;
        // lane097 absorbs the lane146 result. It had served as a mask in the lane088 group with
        // its incoming value, and no later line reads it.
        state.lane097 = state.lane146 ^ state.lane097;
        // lane119 is overwritten here with lane117 & ~lane119. Earlier lane117 branches read the
        // incoming lane119, and the later lane130 step reads this new value.
        state.lane119 = state.lane117 & ~state.lane119;
        state.lane123 = state.lane117 & ~state.lane123;
        state.lane123 = state.lane167 ^ state.lane123;
        state.lane123 = state.lane124 | state.lane123;
        state.lane123 = state.lane125 ^ state.lane123;
        state.lane123 = state.lane131 & ~state.lane123;
        state.lane125 = state.lane117 & ~state.lane167;
        state.lane146 = state.lane125 & ~state.lane122;
        state.lane146 = state.lane117 ^ state.lane146;
        state.lane132 = state.lane146 ^ state.lane132;
        state.lane132 = state.lane131 & ~state.lane132;
        state.lane125 = state.lane122 | state.lane125;
        state.lane121 = state.lane117 & state.lane121;
        state.lane121 = state.lane120 ^ state.lane121;
        state.lane121 = state.lane121 & state.lane122;
        // lane120 becomes scratch now that its caller value has fed the lane108 XOR. This run ends
        // by XORing into lane168, whose complement is stored in lane123.
        state.lane120 = state.lane117 & ~state.lane127;
        state.lane120 = state.lane167 ^ state.lane120;
        state.lane120 = state.lane122 | state.lane120;
        state.lane120 = state.lane021 ^ state.lane120;
        state.lane120 = state.lane124 | state.lane120;
        state.lane120 = state.lane129 ^ state.lane120;
        state.lane123 = state.lane120 ^ state.lane123;
        state.lane168 = state.lane123 ^ state.lane168;
        state.lane123 = ~state.lane168;
        state.lane127 = state.lane127 ^ state.lane117;
        state.lane125 = state.lane127 ^ state.lane125;
        state.lane169 = state.lane117 & ~state.lane169;
        state.lane169 = state.lane170 ^ state.lane169;
        state.lane171 = state.lane169 ^ state.lane171;
        // lane171 absorbs the lane169 chain. Each branch below keeps or clears lane068-stage
        // results by lane171 (AND or AND-NOT), XORs a partner, masks with the updated lane019, and
        // XORs into an output lane such as lane172, lane173, lane091 or lane174.
        state.lane020 = state.lane171 & ~state.lane020;
        state.lane020 = state.lane062 ^ state.lane020;
        state.lane031 = state.lane171 & ~state.lane031;
        state.lane031 = state.lane064 ^ state.lane031;
        state.lane031 = state.lane019 & state.lane031;
        state.lane066 = state.lane171 & state.lane066;
        state.lane066 = state.lane030 ^ state.lane066;
        state.lane031 = state.lane066 ^ state.lane031;
        // As with lane166, the NOT makes lane172 equal to its incoming value XOR the complement of
        // the lane031 result. lane174 follows the same pattern.
        state.lane172 = state.lane031 ^ state.lane172;
        state.lane172 = ~state.lane172;
        state.lane056 = state.lane171 & state.lane056;
        state.lane056 = state.lane022 ^ state.lane056;
        state.lane017 = state.lane171 & state.lane017;
        state.lane017 = state.lane067 ^ state.lane017;
        state.lane017 = state.lane019 & ~state.lane017;
        state.lane017 = state.lane020 ^ state.lane017;
        state.lane173 = state.lane017 ^ state.lane173;
        state.lane063 = state.lane171 & ~state.lane063;
        state.lane063 = state.lane065 ^ state.lane063;
        state.lane016 = state.lane171 & ~state.lane016;
        state.lane016 = state.lane035 ^ state.lane016;
        state.lane016 = state.lane016 & state.lane019;
        state.lane016 = state.lane063 ^ state.lane016;
        state.lane091 = state.lane016 ^ state.lane091;
        state.lane061 = state.lane171 & state.lane061;
        state.lane061 = state.lane011 ^ state.lane061;
        state.lane061 = state.lane019 & ~state.lane061;
        state.lane061 = state.lane056 ^ state.lane061;
        state.lane174 = state.lane061 ^ state.lane174;
        state.lane174 = ~state.lane174;
        state.lane175 = state.lane117 & state.lane175;
        state.lane175 = state.lane176 ^ state.lane175;
        // lane177 absorbs the lane175 chain. Its branches pick lane100-stage forms by lane177,
        // combine them with lane168 by OR or AND-NOT, and XOR into lane167, lane034, lane178 and
        // lane179.
        state.lane177 = state.lane175 ^ state.lane177;
        state.lane110 = state.lane177 & ~state.lane110;
        state.lane110 = state.lane111 ^ state.lane110;
        state.lane046 = state.lane177 & state.lane046;
        state.lane046 = state.lane051 ^ state.lane046;
        state.lane046 = state.lane168 | state.lane046;
        state.lane078 = state.lane177 & ~state.lane078;
        state.lane078 = state.lane049 ^ state.lane078;
        state.lane078 = state.lane078 & ~state.lane168;
        state.lane082 = state.lane177 & ~state.lane082;
        state.lane082 = state.lane007 ^ state.lane082;
        state.lane046 = state.lane082 ^ state.lane046;
        state.lane167 = state.lane046 ^ state.lane167;
        state.lane167 = ~state.lane167;
        state.lane023 = state.lane177 & ~state.lane023;
        state.lane023 = state.lane012 ^ state.lane023;
        state.lane071 = state.lane177 & state.lane071;
        state.lane071 = state.lane050 ^ state.lane071;
        state.lane071 = state.lane168 | state.lane071;
        state.lane071 = state.lane110 ^ state.lane071;
        // lane034 served as the gate for the lane027 branches with its incoming value. It is
        // updated only here, so those gates are unaffected.
        state.lane034 = state.lane071 ^ state.lane034;
        state.lane034 = ~state.lane034;
        state.lane069 = state.lane177 & ~state.lane069;
        state.lane069 = state.lane058 ^ state.lane069;
        state.lane078 = state.lane069 ^ state.lane078;
        state.lane178 = state.lane078 ^ state.lane178;
        state.lane053 = state.lane177 & state.lane053;
        state.lane053 = state.lane080 ^ state.lane053;
        state.lane053 = state.lane168 | state.lane053;
        state.lane053 = state.lane023 ^ state.lane053;
        state.lane179 = state.lane053 ^ state.lane179;
        // lane053 is reused as scratch once its lane177 branch has been folded into lane179.
        state.lane053 = state.lane117 & ~state.lane118;
        state.lane053 = state.lane118 ^ state.lane053;
        state.lane180 = state.lane053 ^ state.lane180;
        state.lane180 = state.lane180 & ~state.lane124;
        state.lane180 = state.lane025 ^ state.lane180;
        state.lane180 = state.lane131 & ~state.lane180;
        state.lane121 = state.lane053 ^ state.lane121;
        state.lane121 = state.lane124 | state.lane121;
        state.lane121 = state.lane128 ^ state.lane121;
        state.lane180 = state.lane121 ^ state.lane180;
        // lane026 absorbs the lane121/lane180 chain. Until now it held the caller's value as a
        // gate; from here it drives branches that combine it with lane042, lane019, lane013,
        // lane099 and lane096, gated by lane054, lane009 and lane032.
        state.lane026 = state.lane180 ^ state.lane026;
        state.lane180 = state.lane042 ^ state.lane026;
        state.lane121 = state.lane026 | state.lane070;
        state.lane121 = state.lane018 ^ state.lane121;
        state.lane121 = state.lane054 | state.lane121;
        state.lane128 = state.lane026 | state.lane019;
        state.lane128 = state.lane018 ^ state.lane128;
        state.lane010 = state.lane128 ^ state.lane010;
        state.lane128 = state.lane013 & ~state.lane026;
        state.lane015 = state.lane128 ^ state.lane015;
        state.lane015 = state.lane009 | state.lane015;
        state.lane025 = state.lane026 | state.lane013;
        state.lane025 = state.lane019 ^ state.lane025;
        state.lane118 = state.lane018 & ~state.lane026;
        state.lane070 = state.lane026 | state.lane070;
        state.lane070 = state.lane042 ^ state.lane070;
        state.lane023 = state.lane054 | state.lane070;
        state.lane077 = state.lane070 ^ state.lane077;
        state.lane077 = state.lane009 | state.lane077;
        state.lane168 = state.lane096 & ~state.lane026;
        state.lane168 = state.lane168 & ~state.lane054;
        state.lane168 = state.lane009 | state.lane168;
        state.lane080 = state.lane026 | state.lane019;
        state.lane080 = state.lane060 ^ state.lane080;
        state.lane060 = state.lane013 & ~state.lane026;
        state.lane060 = state.lane013 ^ state.lane060;
        state.lane060 = state.lane054 | state.lane060;
        state.lane078 = state.lane019 & ~state.lane026;
        state.lane060 = state.lane078 ^ state.lane060;
        state.lane078 = state.lane026 | state.lane019;
        state.lane078 = state.lane019 ^ state.lane078;
        state.lane078 = state.lane078 & ~state.lane054;
        state.lane078 = state.lane118 ^ state.lane078;
        state.lane118 = state.lane099 & ~state.lane026;
        state.lane118 = state.lane099 ^ state.lane118;
        state.lane069 = state.lane054 | state.lane118;
        state.lane069 = state.lane180 ^ state.lane069;
        state.lane180 = state.lane042 & ~state.lane026;
        state.lane180 = state.lane019 ^ state.lane180;
        state.lane121 = state.lane180 ^ state.lane121;
        state.lane168 = state.lane121 ^ state.lane168;
        state.lane180 = state.lane054 & state.lane180;
        state.lane180 = state.lane128 ^ state.lane180;
        state.lane077 = state.lane180 ^ state.lane077;
        state.lane077 = state.lane077 & ~state.lane032;
        // lane042 is reassigned here. The earlier steps in this stage read the caller's lane042,
        // so they must stay above this line.
        state.lane042 = state.lane026 | state.lane042;
        state.lane042 = state.lane013 ^ state.lane042;
        state.lane023 = state.lane042 ^ state.lane023;
        state.lane042 = state.lane026 | state.lane013;
        state.lane042 = state.lane042 & ~state.lane054;
        state.lane042 = state.lane070 ^ state.lane042;
        state.lane042 = state.lane009 | state.lane042;
        state.lane042 = state.lane078 ^ state.lane042;
        state.lane077 = state.lane042 ^ state.lane077;
        // lane117 still carries its value from the lane021 XOR, since it is rewritten only in the
        // final stage. The result is negated and left in lane077.
        state.lane077 = state.lane077 ^ state.lane117;
        state.lane077 = ~state.lane077;
        state.lane042 = ~state.lane026;
        state.lane078 = state.lane013 & ~state.lane026;
        state.lane078 = state.lane096 ^ state.lane078;
        state.lane096 = state.lane054 | state.lane078;
        state.lane096 = state.lane118 ^ state.lane096;
        state.lane096 = state.lane096 & ~state.lane009;
        state.lane096 = state.lane010 ^ state.lane096;
        state.lane078 = state.lane078 & ~state.lane054;
        state.lane078 = state.lane080 ^ state.lane078;
        state.lane078 = state.lane078 & ~state.lane009;
        state.lane078 = state.lane069 ^ state.lane078;
        state.lane069 = state.lane099 & ~state.lane026;
        state.lane069 = state.lane018 ^ state.lane069;
        state.lane081 = state.lane069 ^ state.lane081;
        state.lane081 = state.lane009 | state.lane081;
        state.lane081 = state.lane060 ^ state.lane081;
        state.lane081 = state.lane032 | state.lane081;
        state.lane081 = state.lane096 ^ state.lane081;
        state.lane088 = state.lane081 ^ state.lane088;
        // lane054 is overwritten only after its last use as a gate in this stage.
        state.lane054 = state.lane069 & ~state.lane054;
        state.lane054 = state.lane025 ^ state.lane054;
        state.lane015 = state.lane054 ^ state.lane015;
        state.lane015 = state.lane015 & ~state.lane032;
        state.lane015 = state.lane078 ^ state.lane015;
        // lane003 is XORed a second time. The lane003-stage reads above used its first update, and
        // no line after this reads lane003.
        state.lane003 = state.lane015 ^ state.lane003;
        state.lane013 = state.lane026 | state.lane013;
        state.lane013 = state.lane099 ^ state.lane013;
        state.lane006 = state.lane013 ^ state.lane006;
        state.lane006 = state.lane006 & ~state.lane009;
        state.lane006 = state.lane023 ^ state.lane006;
        state.lane006 = state.lane032 | state.lane006;
        state.lane006 = state.lane168 ^ state.lane006;
        // lane027 also receives a second XOR and is then negated. Its first-update value was
        // consumed in the lane027 stage.
        state.lane027 = state.lane006 ^ state.lane027;
        state.lane027 = ~state.lane027;
        state.lane053 = state.lane122 | state.lane053;
        state.lane053 = state.lane053 & ~state.lane124;
        state.lane053 = state.lane125 ^ state.lane053;
        state.lane132 = state.lane053 ^ state.lane132;
        // lane181 absorbs the lane132 chain and selects among lane135, lane146 and lane005/lane040
        // group results by AND, AND-NOT or OR, with the updated lane009 as a further mask.
        state.lane181 = state.lane132 ^ state.lane181;
        state.lane163 = state.lane181 | state.lane163;
        state.lane163 = state.lane087 ^ state.lane163;
        state.lane182 = state.lane163 ^ state.lane182;
        state.lane136 = state.lane181 & ~state.lane136;
        state.lane136 = state.lane024 ^ state.lane136;
        state.lane136 = state.lane009 & ~state.lane136;
        state.lane140 = state.lane181 & state.lane140;
        state.lane140 = state.lane138 ^ state.lane140;
        state.lane140 = state.lane140 & ~state.lane009;
        state.lane135 = state.lane181 & state.lane135;
        state.lane135 = state.lane009 | state.lane135;
        state.lane151 = state.lane151 | state.lane181;
        state.lane151 = state.lane149 ^ state.lane151;
        state.lane089 = state.lane151 ^ state.lane089;
        state.lane041 = state.lane181 & ~state.lane041;
        state.lane041 = state.lane039 ^ state.lane041;
        state.lane140 = state.lane041 ^ state.lane140;
        // lane059 gated the lane003 stage with its incoming value and changes only here, so this
        // update does not affect that stage.
        state.lane059 = state.lane140 ^ state.lane059;
        state.lane059 = ~state.lane059;
        state.lane136 = state.lane041 ^ state.lane136;
        // lane124 still holds the caller's value. It is rewritten just below, when lane130 &
        // ~lane124 is formed, so this read depends on coming first.
        state.lane136 = state.lane136 ^ state.lane124;
        state.lane136 = ~state.lane136;
        state.lane142 = state.lane181 & state.lane142;
        state.lane142 = state.lane014 ^ state.lane142;
        state.lane135 = state.lane142 ^ state.lane135;
        state.lane183 = state.lane135 ^ state.lane183;
        state.lane158 = state.lane158 & ~state.lane181;
        state.lane158 = state.lane159 ^ state.lane158;
        state.lane184 = state.lane158 ^ state.lane184;
        state.lane143 = state.lane181 & ~state.lane143;
        state.lane143 = state.lane038 ^ state.lane143;
        state.lane009 = state.lane143 & ~state.lane009;
        state.lane133 = state.lane181 & ~state.lane133;
        state.lane133 = state.lane141 ^ state.lane133;
        state.lane009 = state.lane133 ^ state.lane009;
        state.lane185 = state.lane009 ^ state.lane185;
        state.lane106 = state.lane106 & ~state.lane181;
        state.lane106 = state.lane102 ^ state.lane106;
        // lane122 likewise still holds the caller's value here; it becomes scratch in the lane186
        // stage.
        state.lane106 = state.lane106 ^ state.lane122;
        state.lane106 = ~state.lane106;
        state.lane126 = state.lane117 & state.lane126;
        state.lane126 = state.lane130 ^ state.lane126;
        state.lane130 = state.lane126 & ~state.lane122;
        state.lane130 = state.lane119 ^ state.lane130;
        state.lane124 = state.lane130 & ~state.lane124;
        state.lane126 = state.lane122 | state.lane126;
        state.lane126 = state.lane008 ^ state.lane126;
        state.lane124 = state.lane126 ^ state.lane124;
        state.lane001 = state.lane124 ^ state.lane001;
        // lane186 absorbs the lane001 chain. The final stage combines it with lane047, lane048,
        // lane079, lane083, lane116 and lane177, and ends in the lane187 and lane057 updates.
        state.lane186 = state.lane001 ^ state.lane186;
        state.lane001 = state.lane079 & ~state.lane186;
        state.lane002 = state.lane002 & ~state.lane186;
        state.lane002 = state.lane083 ^ state.lane002;
        state.lane002 = state.lane002 & state.lane048;
        // lane124 is reused here; its previous value was already read into lane001 just above.
        state.lane124 = state.lane047 & state.lane186;
        state.lane126 = state.lane124 & ~state.lane048;
        state.lane126 = state.lane079 & state.lane126;
        state.lane126 = state.lane068 & ~state.lane126;
        state.lane008 = state.lane004 & ~state.lane186;
        state.lane008 = state.lane083 ^ state.lane008;
        state.lane122 = state.lane048 | state.lane186;
        // lane130 must read lane048 | lane186 before the next line ORs lane079 into lane122.
        // Worked bits with lane048 | lane186 = 1100 and lane079 = 1010: lane130 = 0100 and lane122
        // becomes 1110.
        state.lane130 = state.lane122 & ~state.lane079;
        state.lane122 = state.lane122 | state.lane079;
        state.lane119 = state.lane083 & ~state.lane186;
        state.lane119 = state.lane114 ^ state.lane119;
        state.lane119 = state.lane048 & ~state.lane119;
        // lane117 loses its lane021-stage value here. Every read that needed it, including the
        // lane077 XOR, is above.
        state.lane117 = state.lane116 & ~state.lane186;
        state.lane117 = state.lane083 ^ state.lane117;
        state.lane117 = state.lane048 | state.lane117;
        state.lane117 = state.lane093 ^ state.lane117;
        state.lane117 = state.lane177 & ~state.lane117;
        state.lane102 = state.lane186 | state.lane083;
        state.lane102 = state.lane093 ^ state.lane102;
        state.lane009 = state.lane102 & ~state.lane048;
        state.lane009 = state.lane008 ^ state.lane009;
        state.lane002 = state.lane102 ^ state.lane002;
        state.lane117 = state.lane002 ^ state.lane117;
        state.lane002 = state.lane047 & ~state.lane186;
        state.lane102 = state.lane002 & ~state.lane048;
        state.lane102 = state.lane124 ^ state.lane102;
        state.lane001 = state.lane102 ^ state.lane001;
        state.lane102 = state.lane079 & state.lane002;
        state.lane008 = state.lane002 & ~state.lane048;
        state.lane073 = state.lane008 ^ state.lane073;
        state.lane073 = state.lane068 & state.lane073;
        state.lane073 = state.lane130 ^ state.lane073;
        state.lane073 = state.lane073 & ~state.lane036;
        state.lane002 = state.lane002 ^ state.lane048;
        state.lane002 = state.lane002 ^ state.lane079;
        state.lane130 = state.lane186 | state.lane093;
        state.lane130 = state.lane083 ^ state.lane130;
        state.lane008 = state.lane186 | state.lane083;
        state.lane008 = state.lane112 ^ state.lane008;
        state.lane008 = state.lane008 & ~state.lane048;
        state.lane133 = state.lane186 | state.lane116;
        state.lane133 = state.lane083 ^ state.lane133;
        state.lane133 = state.lane048 & ~state.lane133;
        state.lane133 = state.lane093 ^ state.lane133;
        state.lane133 = state.lane177 & state.lane133;
        state.lane141 = state.lane186 & ~state.lane048;
        state.lane141 = state.lane124 ^ state.lane141;
        state.lane112 = state.lane112 & ~state.lane186;
        state.lane112 = state.lane048 | state.lane112;
        state.lane112 = state.lane130 ^ state.lane112;
        state.lane133 = state.lane112 ^ state.lane133;
        state.lane093 = state.lane186 | state.lane093;
        state.lane093 = state.lane116 ^ state.lane093;
        state.lane008 = state.lane093 ^ state.lane008;
        state.lane008 = state.lane177 & state.lane008;
        state.lane008 = state.lane009 ^ state.lane008;
        // lane008 is read by AND for lane187 before the following line reuses it with OR. The two
        // paths differ exactly where lane008 ^ lane052 is set. Worked bits with lane008 = 1100,
        // lane052 = 1010 and lane117 = 0110: the AND path gives 1000 ^ 0110 = 1110 for lane187,
        // and the OR path gives 1110 ^ 0110 = 1000 for lane057.
        state.lane009 = state.lane008 & state.lane052;
        state.lane009 = state.lane117 ^ state.lane009;
        state.lane187 = state.lane009 ^ state.lane187;
        state.lane008 = state.lane052 | state.lane008;
        state.lane008 = state.lane117 ^ state.lane008;
        // lane057 gated the lane003 stage with its incoming value, and this final XOR leaves the
        // updated value for the caller.
        state.lane057 = state.lane008 ^ state.lane057;
        state.lane119 = state.lane093 ^ state.lane119;
        state.lane119 = state.lane177 & ~state.lane119;
        // Nothing after these two lines reads lane093 or lane008. They and the other lanes written
        // above are what a caller reads back once transform returns.
        state.lane093 = state.lane048 | state.lane186;
        state.lane008 = ~state.lane186;
    }
}
