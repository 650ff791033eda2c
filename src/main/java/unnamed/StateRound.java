/*
 * Runs one fixed network of bitwise logic over the integer words held in a shared CipherState, as
 * the BlockTransform for that state. The constructor keeps the given state object by reference.
 * transform then reads and rewrites its slice fields in place through a long straight-line series
 * of AND, OR, XOR and AND-NOT steps, and leaves both byte arrays alone. Every operator acts bit by
 * bit, so each bit position of the words is computed independently of the others. Fields serve in
 * turn as inputs, scratch and outputs, and many end with a fold (a fresh value XORed into the
 * field's current contents), so statement order decides every result.
 */
package unnamed;

/**
 * Holds no state of its own beyond the reference, so every effect of transform lands in the
 * CipherState it was built with. Nothing is reset between calls, so a second call runs the network
 * again on the values the first call left behind.
 */
final class StateRound implements BlockTransform
    {
    /* Constructor */
    StateRound(CipherState state)
        {
        // The object is stored, not copied, so any other holder of the same CipherState sees each
        // change transform makes, and transform's results depend on whatever was written there
        // before the call. A null argument is accepted here and fails with a NullPointerException
        // only at the first field access in transform.
        this.state = state;
        }
    
    /* Round Transformation */
    @Override
    public final void transform(byte[] in, byte[] out)
        {
        // Boolean network over the shared state words; the buffers are not touched here.
        state.slice67 = state.slice67 & ~(state.slice34);
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 = state.slice105 | state.slice67;
        state.slice67 = state.slice69 ^ state.slice67;
        // This is the first fold: slice64 takes slice67 XOR its own entry value, and slice45 then
        // takes that. XORing the same term in twice would cancel it, so each fold counts once per
        // call. The slice45 produced here is what the slice29 and slice53 groups read, until
        // slice45 is folded a second time near the end.
        state.slice64 = state.slice67 ^ state.slice64;
        state.slice45 = state.slice64 ^ state.slice45;
        // This chain reads slice114 and slice2 as they were on entry, and slice2 is folded much
        // later. slice114 is overwritten a few steps below, so this chain's result reaches only
        // the slice96 fold that follows.
        state.slice114 = state.slice2 | state.slice114;
        state.slice114 = state.slice94 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice34;
        state.slice114 = state.slice152 ^ state.slice114;
        state.slice96 = state.slice114 ^ state.slice96;
        // slice10 is used here with its entry value; after its fold further down, reads of slice10
        // see the new word. slice96 ends in a fold into slice43, which is not assigned again and
        // is read only in the final blocks, as a mask or XOR term.
        state.slice96 = state.slice10 & state.slice96;
        state.slice96 = state.slice141 ^ state.slice96;
        state.slice43 = state.slice96 ^ state.slice43;
        // slice30 is folded through slice78, and slice78 is then reused to hold slice30 & slice0.
        // slice30 keeps this folded value for most of the method. It is folded again just after
        // the second slice12 fold, and every later read of slice30 sees that second value, so
        // moving a statement across that point changes what it computes.
        state.slice78 = state.slice116 ^ state.slice78;
        state.slice30 = state.slice78 ^ state.slice30;
        state.slice78 = state.slice30 & state.slice0;
        state.slice116 = state.slice62 & ~(state.slice78);
        state.slice96 = state.slice62 & state.slice78;
        // slice96 and slice141 both start as slice62 & slice78 but take different paths. slice141
        // becomes slice54 & ~(slice62 & slice78). Example: slice62 = 1110, slice78 = 0110 and
        // slice54 = 0011 give an inner product of 0110 and a result of 0011 & 1001 = 0001.
        state.slice141 = state.slice62 & state.slice78;
        state.slice141 = state.slice54 & ~(state.slice141);
        state.slice114 = state.slice54 & state.slice78;
        // slice152 first holds slice0 & ~slice78, and slice94, slice64 and slice67 each start from
        // slice62 & ~ of that value. The last step of this group overwrites slice152 with the same
        // product, so it must stay after those three reads, which need the unmasked slice0 &
        // ~slice78.
        state.slice152 = state.slice0 & ~(state.slice78);
        state.slice94 = state.slice62 & ~(state.slice152);
        state.slice64 = state.slice62 & ~(state.slice152);
        // Overwriting slice64 here does not reach slice45, which already took the earlier slice64
        // at the fold above.
        state.slice64 = state.slice30 ^ state.slice64;
        state.slice67 = state.slice62 & ~(state.slice152);
        // slice67 becomes slice78 ^ (slice62 & ~slice152) and is widened by slice54. Further down
        // it is XORed with slice18, masked by ~slice38 and finally takes slice94.
        state.slice67 = state.slice78 ^ state.slice67;
        state.slice67 = state.slice67 | state.slice54;
        state.slice152 = state.slice62 & ~(state.slice152);
        // slice69 and slice139 draw on slice160, slice163, slice108, slice59 and slice6 while
        // those still hold their entry values; each of those fields is overwritten later. slice38
        // serves as a mask in many steps and is only read, never assigned, in this method.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 = state.slice163 ^ state.slice69;
        state.slice69 = state.slice69 ^ state.slice38;
        state.slice139 = state.slice108 & ~(state.slice30);
        state.slice139 = state.slice139 & state.slice38;
        state.slice139 = state.slice163 ^ state.slice139;
        // slice139 is cut by ~slice6 before it takes slice69 by XOR. slice69 is rebuilt from
        // slice160 and slice59 on the next step, so this read must come first.
        state.slice139 = state.slice139 & ~(state.slice6);
        state.slice139 = state.slice69 ^ state.slice139;
        state.slice69 = state.slice160 & ~(state.slice30);
        state.slice69 = state.slice59 ^ state.slice69;
        state.slice69 = state.slice69 & state.slice38;
        state.slice97 = state.slice30 | state.slice0;
        state.slice87 = state.slice62 & ~(state.slice97);
        // slice87 = slice97 ^ (slice62 & ~slice97). The two terms never share a set bit, so this
        // equals slice97 | slice62, and the AND-NOT that follows keeps the bits of slice54 outside
        // both. Example: slice30 = 0100 and slice0 = 0001 give slice97 = 0101. slice62 = 0010
        // widens it to 0111, and slice54 = 1011 leaves 1000.
        state.slice87 = state.slice97 ^ state.slice87;
        state.slice87 = state.slice54 & ~(state.slice87);
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 = state.slice30 ^ state.slice111;
        // slice111 here is slice30 ^ (slice62 & slice97). slice114 takes it before slice111 is
        // narrowed to slice54 & slice111, and slice130 later reads the narrowed version, so this
        // order decides which value each field sees.
        state.slice114 = state.slice111 ^ state.slice114;
        state.slice114 = state.slice38 | state.slice114;
        state.slice111 = state.slice54 & state.slice111;
        state.slice162 = state.slice97 | state.slice54;
        // slice116 is updated from slice97 before slice97 is reused for slice116 ^ slice54.
        // Swapping these two steps would feed the wrong slice97 into both.
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 & ~slice0 joins slice78 (slice30 & slice0) and, below, slice97
        // (slice30 ^ slice0) and slice147 (slice0 & ~slice30). These two-input combinations of
        // slice30 and slice0 feed the terms built up to the slice9 fold.
        state.slice18 = state.slice30 & ~(state.slice0);
        state.slice152 = state.slice18 ^ state.slice152;
        state.slice152 = state.slice152 & ~(state.slice54);
        state.slice152 = state.slice153 ^ state.slice152;
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 = state.slice130 ^ state.slice111;
        state.slice130 = state.slice18 & ~(state.slice54);
        state.slice130 = state.slice116 ^ state.slice130;
        state.slice130 = state.slice38 | state.slice130;
        state.slice96 = state.slice18 ^ state.slice96;
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 = state.slice78 ^ state.slice116;
        state.slice116 = state.slice54 & ~(state.slice116);
        state.slice116 = state.slice96 ^ state.slice116;
        state.slice116 = state.slice116 & ~(state.slice38);
        state.slice116 = state.slice97 ^ state.slice116;
        // slice18 is narrowed to slice62 & slice18 before slice97 changes to slice30 ^ slice0, and
        // the two are then combined. The steps that needed the older slice18 and slice97 all run
        // above this point.
        state.slice18 = state.slice62 & state.slice18;
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice67 = state.slice18 ^ state.slice67;
        state.slice67 = state.slice67 & ~(state.slice38);
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 = state.slice78 ^ state.slice96;
        state.slice99 = state.slice62 & ~(state.slice97);
        state.slice99 = state.slice78 ^ state.slice99;
        state.slice78 = state.slice60 & ~(state.slice30);
        // slice60 ^ (slice60 & ~slice30) equals slice60 & slice30, because the XOR removes exactly
        // the bits that slice30 lacks. Example: slice60 = 1101 and slice30 = 0110 give 1001, and
        // XOR with 1101 leaves 0100, which is 1101 & 0110. The chain then alternates with slice30
        // and masks by slice38 and slice6 before slice14 & ~ of it is taken.
        state.slice78 = state.slice60 ^ state.slice78;
        state.slice78 = state.slice78 & state.slice38;
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice78 & ~(state.slice6);
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice14 & ~(state.slice78);
        // slice147 = slice0 & ~slice30. slice62 & slice147 is computed three times below into
        // different fields, and each copy continues on its own path toward slice144, slice141 or
        // slice130.
        state.slice147 = state.slice0 & ~(state.slice30);
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = state.slice54 & ~(state.slice144);
        state.slice66 = state.slice64 ^ state.slice66;
        state.slice66 = state.slice38 | state.slice66;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 = state.slice99 ^ state.slice144;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice97 ^ state.slice99;
        state.slice141 = state.slice99 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        state.slice99 = state.slice62 & state.slice147;
        // slice99 = slice147 ^ (slice62 & slice147) reduces to slice147 & ~slice62. After masking
        // by slice54 and XOR with slice18, it feeds slice130.
        state.slice99 = state.slice147 ^ state.slice99;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 = state.slice18 ^ state.slice99;
        state.slice130 = state.slice99 ^ state.slice130;
        // slice46 gates this term and, like slice38, is only read in this method. The result is
        // folded into slice121, which at once widens slice161, clears bits of slice76 wherever
        // slice121 is set, and seeds slice130. slice121 is later a mask in the slice29 and slice51
        // groups.
        state.slice130 = state.slice46 & state.slice130;
        state.slice130 = state.slice66 ^ state.slice130;
        state.slice121 = state.slice130 ^ state.slice121;
        state.slice161 = state.slice121 | state.slice161;
        state.slice76 = state.slice76 & ~(state.slice121);
        state.slice130 = state.slice121 | state.slice157;
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 = state.slice66 & ~(state.slice38);
        state.slice66 = state.slice144 ^ state.slice66;
        state.slice66 = state.slice46 & ~(state.slice66);
        state.slice66 = state.slice116 ^ state.slice66;
        // slice9 takes the chain ending in slice66. The steps that follow expand slice9 against
        // slice134, slice115 and slice89 into many terms. Several of them (slice137, slice151,
        // slice158, slice164, slice86) are folds into the fields' entry values rather than fresh
        // assignments.
        state.slice9 = state.slice66 ^ state.slice9;
        state.slice66 = state.slice9 & state.slice134;
        // slice116 and slice144 receive the same word here but diverge: slice116 is next XORed
        // with slice74, and slice144 with slice151.
        state.slice116 = state.slice66 & ~(state.slice115);
        state.slice144 = state.slice66 & ~(state.slice115);
        state.slice137 = state.slice66 ^ state.slice137;
        state.slice66 = state.slice9 & ~(state.slice134);
        state.slice153 = state.slice66 & ~(state.slice115);
        state.slice153 = state.slice66 ^ state.slice153;
        state.slice99 = state.slice66 ^ state.slice115;
        // slice99 = (slice9 & ~slice134) ^ slice115. slice18 and slice97 then take the bits of
        // slice89 outside and inside slice99 respectively.
        state.slice18 = state.slice89 & ~(state.slice99);
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice66 = state.slice66 & state.slice89;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~(state.slice89);
        state.slice151 = state.slice153 ^ state.slice151;
        state.slice111 = state.slice89 & state.slice151;
        state.slice64 = state.slice89 & ~(state.slice151);
        state.slice64 = state.slice9 ^ state.slice64;
        state.slice74 = state.slice134 | state.slice9;
        // With slice74 = slice134 | slice9, slice74 & ~slice9 reduces to slice134 & ~slice9.
        // Example: slice134 = 1010 and slice9 = 0110 give 1110 & 1001 = 1000, the same as 1010 &
        // 1001.
        state.slice124 = state.slice74 & ~(state.slice9);
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 = state.slice99 ^ state.slice143;
        state.slice164 = state.slice124 ^ state.slice164;
        // After the slice164 fold, both slice124 and the narrowed slice164 equal slice164 &
        // slice89. slice124 then takes slice9 by XOR, while slice164 takes slice116.
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 = state.slice164 & state.slice89;
        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;
        state.slice86 = state.slice74 ^ state.slice86;
        state.slice86 = state.slice86 & ~(state.slice89);
        state.slice116 = state.slice9 & ~(state.slice115);
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 = state.slice116 & ~(state.slice89);
        // slice116 reads the folded slice151 here, before slice151 is reused for slice134 &
        // ~slice9 on the next step. No step after this reads that folded value.
        state.slice116 = state.slice151 ^ state.slice116;
        state.slice151 = state.slice134 & ~(state.slice9);
        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = state.slice151 & ~(state.slice115);
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        state.slice151 = state.slice151 & ~(state.slice115);
        // slice151 becomes slice9 ^ (slice151 & ~slice115) and is folded into slice158. It is then
        // rebuilt as slice153 ^ (slice89 | (slice9 ^ slice115)). slice158 is later ORed with
        // slice96 and narrowed by slice63 on its way to slice40.
        state.slice151 = state.slice9 ^ state.slice151;
        state.slice158 = state.slice151 ^ state.slice158;
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice94 still holds slice62 & ~(slice0 & ~slice78) from the first block. It takes
        // slice147, is masked by slice54 and ends in slice67, and only then is slice94 reused for
        // the next chain.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 = state.slice94 ^ state.slice67;
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 = state.slice94 & ~(state.slice38);
        // ((slice126 ^ slice30) & ~slice38) ^ slice126 picks slice126 where slice38 is set and
        // slice30 where it is clear. Example: slice126 = 1100, slice30 = 1010 and slice38 = 0110
        // give 0110 & 1001 = 0000, then 0000 ^ 1100 = 1100, matching 0100 from slice126 plus 1000
        // from slice30. The result is then ORed with slice6.
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 = state.slice6 | state.slice94;
        // slice126 is reused for slice60 & ~slice30. It feeds the slice65 fold, which is widened
        // by slice6, and the rebuilt slice96.
        state.slice126 = state.slice60 & ~(state.slice30);
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 = state.slice6 | state.slice65;
        // slice96 is rebuilt from scratch: (slice126 & slice38) ^ slice163, ORed with slice6,
        // XORed with slice126, masked by slice14, then combined with slice139 and with slice33's
        // entry value.
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 = state.slice6 | state.slice96;
        state.slice96 = state.slice126 ^ state.slice96;
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        state.slice96 = state.slice96 ^ state.slice33;
        // From here slice96 is the selector for the block. slice164, slice18, slice64 and slice111
        // are narrowed by ~slice96 and then XORed, while slice158, slice124 and slice86 are ORed
        // with it.
        state.slice164 = state.slice164 & ~(state.slice96);
        state.slice164 = state.slice137 ^ state.slice164;
        state.slice137 = state.slice96 & ~(state.slice41);
        // slice139 must read slice137 = slice96 & ~slice41 before slice137 takes slice57 by XOR
        // and is folded into slice13. slice139's value from the first block was already consumed
        // by slice96.
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 = state.slice137 ^ state.slice57;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice158 = state.slice158 | state.slice96;
        // slice137 becomes slice41 | slice96, and slice126 and slice147 both start from slice57 &
        // ~ of it. slice128 is read with its entry value just before it becomes slice137 &
        // ~slice96, which reduces to slice41 & ~slice96. Example: slice41 = 0110 and slice96 =
        // 0011 give 0111 & 1100 = 0100.
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~(state.slice137);
        state.slice126 = state.slice96 ^ state.slice126;
        state.slice126 = state.slice126 & state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = state.slice57 & ~(state.slice137);
        state.slice153 = state.slice3 & ~(state.slice147);
        state.slice153 = state.slice128 ^ state.slice153;
        state.slice128 = state.slice137 & ~(state.slice96);
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        // slice131 is folded with slice137, consumed by slice126 on the next step, then reused for
        // slice96 & slice41. slice99, slice100, slice138 and slice155 read the new value.
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 = state.slice100 ^ state.slice3;
        // slice138 = slice96 & ~(slice96 & slice41) equals slice96 & ~slice41. It updates slice139
        // and the slice72 and slice150 folds, and then slice138 is reused as slice3 & ~slice150.
        state.slice138 = state.slice96 & ~(state.slice131);
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice72 = state.slice138 ^ state.slice72;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice138 = state.slice3 & ~(state.slice150);
        // slice106 = slice41 ^ slice96 feeds slice163, slice155 and slice150 in turn. Only after
        // those reads is slice106 itself narrowed by slice57, rebuilt and ORed with slice3.
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 = state.slice155 & ~(state.slice3);
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = state.slice3 & ~(state.slice150);
        state.slice106 = state.slice57 & ~(state.slice106);
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice79 is folded with slice96 and then feeds slice163 and, by a fold, slice127. Both
        // are consumed in the slice49 group much further down.
        state.slice79 = state.slice96 ^ state.slice79;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        state.slice66 = state.slice3 & ~(state.slice96);
        state.slice66 = state.slice139 ^ state.slice66;
        state.slice18 = state.slice18 & ~(state.slice96);
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 = state.slice64 & ~(state.slice96);
        state.slice64 = state.slice151 ^ state.slice64;
        state.slice151 = state.slice57 & ~(state.slice96);
        // slice96 ^ (slice57 & ~slice96) equals slice96 | slice57, because the two terms share no
        // set bit. Example: slice57 = 1010 and slice96 = 0110 give 1000 ^ 0110 = 1110. slice150
        // takes this word before slice151 is widened by slice3.
        state.slice151 = state.slice96 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 = state.slice111 & ~(state.slice96);
        state.slice111 = state.slice116 ^ state.slice111;
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        
        // slice143 is reused for slice59 ^ (slice75 & ~slice30), and this is the last read of
        // slice59's entry value. slice59 then becomes slice143 & slice38, and slice71 absorbs
        // slice143 in a fold.
        state.slice143 = state.slice75 & ~(state.slice30);
        state.slice143 = state.slice59 ^ state.slice143;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 = state.slice143 ^ state.slice71;
        
        // slice143 is rebuilt from slice108 and slice160, both still at their entry values, and
        // slice59 becomes slice6 | (slice143 ^ slice59).
        state.slice143 = state.slice108 & ~(state.slice30);
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        
        // slice75 reads its own entry value here, and the masked result reaches slice59 after it
        // is combined with slice114 below.
        state.slice75 = state.slice75 & ~(state.slice30);
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 = state.slice75 & state.slice38;
        
        // slice160 becomes slice30 ^ slice62 and updates slice162 and slice87. slice141 carries it
        // toward the slice61 fold, while the slice114 chain reaches the fold into slice11, which
        // is read only once more, near the end.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice46 & ~(state.slice114);
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        
        // slice114 is reused for slice92's entry value XOR (slice30 | slice60), and that word goes
        // into slice69 and slice75.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 = state.slice114 ^ state.slice69;
        
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        
        // slice75 is rebuilt from slice22's entry value, masked by slice38, widened by slice6 and
        // XORed with slice69, and slice14 & ~ of the result is taken. slice22 is folded much
        // later, so this read sees the value on entry.
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 = state.slice75 & ~(state.slice38);
        state.slice75 = state.slice6 | state.slice75;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = state.slice14 & ~(state.slice75);
        
        // slice69 becomes slice143 ^ (slice38 & (slice30 | slice108)). It joins slice94 and
        // slice78, and the sum is folded into slice29, which drives the next several groups.
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 = state.slice38 & state.slice69;
        state.slice69 = state.slice143 ^ state.slice69;
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        state.slice29 = state.slice78 ^ state.slice29;
        
        state.slice78 = state.slice45 ^ state.slice29;
        // slice95 becomes slice73's entry value XOR (slice29 | slice95), after which slice73 is
        // free for reuse.
        state.slice95 = state.slice29 | state.slice95;
        state.slice95 = state.slice73 ^ state.slice95;
        
        // These two steps must run in this order, because the second overwrites an input of the
        // first. Example: slice95 = 1100 and slice121 = 1010 give slice73 = 0100, then slice95 =
        // 1010 & 0011 = 0010. Each half takes slice113 by XOR and is folded into slice34 and
        // slice149.
        state.slice73 = state.slice95 & ~(state.slice121);
        state.slice95 = state.slice121 & ~(state.slice95);
        state.slice113 = state.slice113 & ~(state.slice29);
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 = state.slice73 ^ state.slice34;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 = state.slice95 ^ state.slice149;
        
        // slice145 follows the same shape as slice113 above: its entry value & ~slice29, XOR a
        // partner, split by slice121. The halves reach folds into slice62 and slice52 through
        // slice107.
        state.slice145 = state.slice145 & ~(state.slice29);
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = state.slice145 & ~(state.slice121);
        state.slice145 = state.slice121 & ~(state.slice145);
        
        // slice113 and slice73 receive the same word, slice95 & ~slice37 with slice95 = slice45 &
        // ~slice29. Each is extended separately in the slice53 group.
        state.slice95 = state.slice45 & ~(state.slice29);
        state.slice113 = state.slice95 & ~(state.slice37);
        state.slice73 = state.slice95 & ~(state.slice37);
        
        // slice110 = slice45 & slice29, so slice94 reduces to slice29 & ~slice45 and slice143 to
        // slice45 & ~slice29. Example: slice45 = 1100 and slice29 = 1010 give slice110 = 1000,
        // slice94 = 0010 and slice143 = 0100. slice110 is read again in the slice61 and slice53
        // groups.
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~(state.slice110);
        state.slice69 = state.slice37 | state.slice94;
        
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 = state.slice143 & ~(state.slice29);
        
        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 = state.slice145 ^ state.slice52;
        // slice145 is reused for slice29 & ~slice45 after its previous value went into slice52,
        // and the slice53 group reads this new value.
        state.slice145 = state.slice29 & ~(state.slice45);
        
        
        
        
        // slice122 is folded with slice30 and passed to slice68, which ends in the fold into
        // slice61. slice61 then drives the group below together with slice15, slice23, slice31,
        // slice7 and slice39.
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 = state.slice68 & ~(state.slice38);
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        state.slice61 = state.slice68 ^ state.slice61;
        state.slice68 = state.slice31 | state.slice61;
        // slice141 and slice152 receive the same word, slice15 & ~slice61, but are extended
        // separately.
        state.slice141 = state.slice15 & ~(state.slice61);
        state.slice152 = state.slice15 & ~(state.slice61);
        
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~(state.slice122);
        
        // slice133 is folded with slice61 here and read into slice139 before it is reused as
        // slice23 ^ slice61, so that read must stay above the reuse.
        state.slice133 = state.slice61 ^ state.slice133;
        // slice107 = slice61 & ~slice23, so slice120 = slice61 & ~slice107 reduces to slice61 &
        // slice23. Example: slice61 = 1110 and slice23 = 0110 give slice107 = 1000 and slice120 =
        // 0110.
        state.slice107 = state.slice61 & ~(state.slice23);
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = state.slice61 & ~(state.slice107);
        state.slice114 = state.slice31 & ~(state.slice120);
        state.slice92 = state.slice15 & ~(state.slice107);
        state.slice92 = state.slice107 ^ state.slice92;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 = state.slice87 & state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~(state.slice61);
        state.slice162 = state.slice162 & state.slice31;
        state.slice162 = state.slice140 ^ state.slice162;
        state.slice162 = state.slice7 & ~(state.slice162);
        state.slice140 = state.slice15 & ~(state.slice61);
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        state.slice116 = state.slice107 & state.slice31;
        state.slice97 = state.slice107 & ~(state.slice31);
        state.slice97 = state.slice107 ^ state.slice97;
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~(state.slice61);
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice31;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & state.slice139;
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 = state.slice133 ^ state.slice107;
        state.slice107 = state.slice107 & ~(state.slice31);
        // slice107 ends as ((slice133 ^ slice15 & slice61) & ~slice31) ^ slice140. Its earlier
        // values in this group were each read before being overwritten.
        state.slice107 = state.slice140 ^ state.slice107;
        state.slice67 = state.slice15 & ~(state.slice133);
        state.slice67 = state.slice67 & state.slice31;
        state.slice141 = state.slice133 ^ state.slice141;
        state.slice116 = state.slice141 ^ state.slice116;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice87 = state.slice133 ^ state.slice87;
        state.slice136 = state.slice87 ^ state.slice136;
        // slice87 is replaced by slice61 & ~slice110, which uses the slice45 & slice29 word from
        // the slice29 group, after slice87's previous value was folded into slice136.
        state.slice87 = state.slice61 & ~(state.slice110);
        state.slice133 = state.slice23 & ~(state.slice61);
        state.slice68 = state.slice31 & ~(state.slice133);
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 = state.slice133 ^ state.slice152;
        state.slice140 = state.slice31 & ~(state.slice152);
        state.slice140 = state.slice120 ^ state.slice140;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice68 & ~(state.slice39);
        state.slice68 = state.slice116 ^ state.slice68;
        // slice68 ends in a fold into slice50, which the slice4 group later uses as its main mask
        // together with slice26.
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice152 = state.slice31 & ~(state.slice152);
        state.slice152 = state.slice92 ^ state.slice152;
        state.slice162 = state.slice152 ^ state.slice162;
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 = state.slice152 ^ state.slice160;
        state.slice122 = state.slice160 ^ state.slice122;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 = state.slice114 ^ state.slice122;
        // slice122 is widened by slice39, XORed with slice136 and then with slice28. It is not
        // assigned again and is later read against slice60 and slice6.
        state.slice122 = state.slice122 | state.slice39;
        state.slice122 = state.slice136 ^ state.slice122;
        state.slice122 = state.slice122 ^ state.slice28;
        state.slice85 = state.slice152 ^ state.slice85;
        state.slice67 = state.slice85 ^ state.slice67;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & ~(state.slice39);
        state.slice139 = state.slice162 ^ state.slice139;
        // slice139 ends in a fold into slice54, whose new value is read only in the slice0 group
        // much further down.
        state.slice54 = state.slice139 ^ state.slice54;
        state.slice139 = state.slice15 & state.slice133;
        // slice139 = slice133 ^ (slice15 & slice133) reduces to slice133 & ~slice15. After slice7
        // & ~ of it and the XOR with slice107, it reaches slice97 and the fold into slice32.
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & ~(state.slice139);
        state.slice139 = state.slice107 ^ state.slice139;
        state.slice97 = state.slice139 ^ state.slice97;
        state.slice32 = state.slice97 ^ state.slice32;
        
        // This is the last read of slice108's entry value. The chain adds slice60, slice38, slice6
        // and the slice71 fold before reaching slice75 and the fold into slice55.
        state.slice108 = state.slice108 & ~(state.slice30);
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 = state.slice108 & state.slice38;
        state.slice108 = state.slice6 | state.slice108;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice55 = state.slice75 ^ state.slice55;
        
        // Both updates use the new slice55. slice48 loses every bit set in slice55, and slice91
        // keeps the bits of slice55 outside its own entry value. Example: slice55 = 1100 and
        // slice91 = 0101 give slice91 = 1000.
        state.slice48 = state.slice48 & ~(state.slice55);
        state.slice91 = state.slice55 & ~(state.slice91);
        
        // slice65 absorbs slice38 & ~(slice30 | slice60) after its earlier fold, is masked by
        // slice14, XORed with slice59 and folded into slice51. slice142 is then folded with the
        // new slice51.
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~(state.slice75);
        state.slice65 = state.slice75 ^ state.slice65;
        state.slice65 = state.slice14 & state.slice65;
        state.slice65 = state.slice59 ^ state.slice65;
        state.slice51 = state.slice65 ^ state.slice51;
        state.slice142 = state.slice51 ^ state.slice142;
        // slice65 = slice5 | slice51, and slice59 takes slice27 | slice65 | slice121 before
        // slice65 itself is widened by slice27. slice5, slice27 and slice121 are the masks used
        // throughout this group.
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 = state.slice121 | state.slice59;
        state.slice65 = state.slice27 | state.slice65;
        // slice75 = slice51 & ~slice5 heads a family of terms over slice51, slice5 and slice27,
        // each gated by slice121 with OR or AND-NOT. slice67 = slice5 ^ slice51 and the later
        // reuse of slice75 as slice5 & ~slice51 cover the remaining combinations.
        state.slice75 = state.slice51 & ~(state.slice5);
        state.slice108 = state.slice75 & ~(state.slice27);
        state.slice71 = state.slice75 & ~(state.slice121);
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 = state.slice97 ^ state.slice121;
        state.slice139 = state.slice51 & ~(state.slice75);
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 = state.slice133 & ~(state.slice121);
        state.slice133 = state.slice157 ^ state.slice133;
        state.slice65 = state.slice139 ^ state.slice65;
        state.slice65 = state.slice65 & ~(state.slice121);
        state.slice65 = state.slice51 ^ state.slice65;
        state.slice139 = state.slice75 & ~(state.slice27);
        // slice157 = slice27 | slice75 is folded into slice76, which was cleared where slice121
        // was set. slice76 is later widened by slice35 and masked by slice43.
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 = state.slice157 ^ state.slice76;
        state.slice157 = state.slice51 & ~(state.slice27);
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~(state.slice27);
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice161 = state.slice85 ^ state.slice161;
        state.slice85 = state.slice67 & ~(state.slice27);
        state.slice85 = state.slice75 ^ state.slice85;
        state.slice157 = state.slice67 ^ state.slice157;
        state.slice157 = state.slice121 | state.slice157;
        state.slice75 = state.slice5 & ~(state.slice51);
        // slice27 | slice75 is computed twice because the first copy is consumed by slice157
        // before the second is XORed with slice5. slice152 and slice71 read the second.
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice67 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice5 ^ state.slice162;
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 = state.slice162 ^ state.slice71;
        // slice162 = slice75 | slice51, and slice162 & ~slice27 is recomputed into slice136 three
        // times. Each copy continues differently, feeding slice130 and slice59, then slice152, and
        // finally slice136's own value.
        state.slice162 = state.slice75 | state.slice51;
        state.slice136 = state.slice162 & ~(state.slice27);
        state.slice130 = state.slice136 ^ state.slice130;
        state.slice59 = state.slice136 ^ state.slice59;
        state.slice136 = state.slice162 & ~(state.slice27);
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice152 = state.slice136 ^ state.slice152;
        state.slice136 = state.slice162 & ~(state.slice27);
        state.slice136 = state.slice67 ^ state.slice136;
        state.slice136 = state.slice121 | state.slice136;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice136 = state.slice139 ^ state.slice136;
        state.slice139 = state.slice75 & ~(state.slice27);
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice121 | state.slice139;
        // slice139 ends as slice142 ^ (slice121 | ...), reading the slice142 fold from the slice51
        // step above.
        state.slice139 = state.slice142 ^ state.slice139;
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 = state.slice108 ^ state.slice121;
        
        
        // slice1 and slice25 read their own entry values in AND-NOT form, and slice33 is also read
        // at its entry value, since its first assignment comes after slice12's fold. The chain
        // ends by folding into slice12.
        state.slice1 = state.slice17 & ~(state.slice1);
        state.slice25 = state.slice1 & ~(state.slice25);
        state.slice25 = state.slice33 & ~(state.slice25);
        state.slice80= state.slice25 ^ state.slice80;
        state.slice80 = state.slice80 | state.slice63;
        state.slice80 = state.slice103 ^ state.slice80;
        state.slice12 = state.slice80 ^ state.slice12;
        // With slice12 folded, this group combines it with slice4, slice20, slice101, slice112,
        // slice146, slice36 and slice28. slice4 is read with its entry value, as its own fold
        // comes later in the slice53 group.
        state.slice80 = state.slice12 & ~(state.slice101);
        state.slice80 = state.slice80 & ~(state.slice36);
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice25 = state.slice4 ^ state.slice12;
        state.slice33 = state.slice12 & ~(state.slice112);
        state.slice33 = state.slice112 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 = state.slice70 ^ state.slice1;
        state.slice70 = state.slice12 & ~(state.slice146);
        state.slice70 = state.slice112 ^ state.slice70;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 = state.slice25 ^ state.slice17;
        state.slice70 = state.slice70 | state.slice36;
        state.slice70 = state.slice1 ^ state.slice70;
        state.slice70 = state.slice28 | state.slice70;
        state.slice1 = state.slice12 & ~(state.slice20);
        state.slice1 = state.slice98 ^ state.slice1;
        state.slice33 = state.slice1 ^ state.slice33;
        // slice104 and slice129 are narrowed using their own entry values (slice12 & slice104,
        // slice12 & ~slice129) before being rebuilt.
        state.slice104 = state.slice12 & state.slice104;
        state.slice104 = state.slice36 | state.slice104;
        state.slice1 = state.slice12 & ~(state.slice4);
        state.slice1 = state.slice146 ^ state.slice1;
        state.slice104 = state.slice1 ^ state.slice104;
        state.slice70 = state.slice104 ^ state.slice70;
        state.slice129 = state.slice12 & ~(state.slice129);
        state.slice129 = state.slice101 ^ state.slice129;
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice129 = state.slice12 & ~(state.slice146);
        state.slice129 = state.slice129 & ~(state.slice36);
        state.slice129 = state.slice103 ^ state.slice129;
        state.slice129 = state.slice129 & ~(state.slice28);
        state.slice129 = state.slice17 ^ state.slice129;
        // slice146 is rewritten only after its entry value has been read three times above. The
        // new value goes into slice77 here and into slice88 later.
        state.slice146 = state.slice12 & state.slice146;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 = state.slice146 ^ state.slice77;
        state.slice77 = state.slice28 | state.slice77;
        state.slice77 = state.slice33 ^ state.slice77;
        
        // slice58 gates slice77 with its entry value, and the result is folded into slice63.
        // slice58 is later reassigned as slice88 & ~slice58.
        state.slice33 = state.slice58 & ~(state.slice77);
        state.slice33 = state.slice70 ^ state.slice33;
        state.slice63 = state.slice33 ^ state.slice63;
        // slice33 = slice31 & ~slice63 seeds a group over slice39, slice55 and slice47. Its terms
        // end in folds into slice48, slice8, slice10 and slice60, and in slice124.
        state.slice33 = state.slice31 & ~(state.slice63);
        state.slice112 = state.slice39 & ~(state.slice33);
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 = state.slice17 & ~(state.slice55);
        state.slice103 = state.slice39 & state.slice33;
        state.slice103 = state.slice103 & ~(state.slice55);
        state.slice103 = state.slice33 ^ state.slice103;
        state.slice101 = state.slice31 & ~(state.slice33);
        state.slice104 = state.slice39 & ~(state.slice101);
        // slice104 = slice101 ^ (slice39 & ~slice101) equals slice101 | slice39, since the two
        // terms share no set bit.
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice101 = state.slice39 & ~(state.slice101);
        state.slice101 = state.slice55 | state.slice101;
        state.slice1 = state.slice39 & ~(state.slice33);
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 = state.slice67 & ~(state.slice55);
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & ~(state.slice98);
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice48 = state.slice98 ^ state.slice48;
        state.slice48 = state.slice47 & ~(state.slice48);
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 = state.slice31 ^ state.slice98;
        state.slice98 = state.slice55 | state.slice98;
        // slice33 ends here as slice39 & ~slice63 and is XORed into slice98 straight away; nothing
        // else reads it before the slice26 group reassigns it.
        state.slice33 = state.slice39 & ~(state.slice63);
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice124 = state.slice63 & ~(state.slice124);
        state.slice124 = state.slice64 ^ state.slice124;
        // slice12 is folded a second time, with slice124 built from slice63 and slice64. The block
        // above read the earlier folded slice12. Next, slice164 reaches the second fold into
        // slice30.
        state.slice12 = state.slice124 ^ state.slice12;
        state.slice164 = state.slice164 & ~(state.slice63);
        state.slice164 = state.slice86 ^ state.slice164;
        state.slice30 = state.slice164 ^ state.slice30;
        // slice164 is reused for slice63 | slice31 and folded into slice118, and slice124 and
        // slice64 then gate terms by slice55 and slice47.
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice124 = state.slice55 & ~(state.slice118);
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = state.slice47 & ~(state.slice124);
        state.slice118 = state.slice55 | state.slice118;
        state.slice64 = state.slice55 & ~(state.slice164);
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 = state.slice47 & state.slice64;
        state.slice112 = state.slice39 & state.slice63;
        state.slice111 = state.slice63 & ~(state.slice111);
        state.slice111 = state.slice86 ^ state.slice111;
        // slice26 is folded here and immediately ANDed with slice50 into slice111, which the
        // slice4 group later folds with slice87.
        state.slice26 = state.slice111 ^ state.slice26;
        state.slice111 = state.slice50 & state.slice26;
        
        // These six words are the combinations of slice34 and slice26 used below. slice114 =
        // slice26 | (slice34 & ~slice26) equals slice26 | slice34, the same word as slice92.
        // Example: slice34 = 1100 and slice26 = 1010 give slice86 = 0110, slice33 = 1000, slice162
        // = 0100, slice114 = slice92 = 1110 and slice160 = 0010.
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~(state.slice26);
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~(state.slice34);
        state.slice92 = state.slice26 | state.slice34;
        state.slice68 = state.slice39 & ~(state.slice63);
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = state.slice68 & ~(state.slice55);
        // slice158 still holds the folded and widened value from the slice96 block. Narrowing by
        // slice63 and XOR with slice18 leads to the fold into slice40.
        state.slice158 = state.slice63 & state.slice158;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 = state.slice158 ^ state.slice40;
        // slice123 is folded with slice63, and slice91 is folded with that. slice67 takes slice123
        // before being gated by slice47 and joined with slice91.
        state.slice123 = state.slice63 ^ state.slice123;
        state.slice91 = state.slice123 ^ state.slice91;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 = state.slice47 & state.slice67;
        state.slice67 = state.slice91 ^ state.slice67;
        // slice91 is reused for slice63 & ~slice31 and feeds slice142, slice125, slice112 and
        // slice1. slice125 is then gated by slice89 and folded into slice8.
        state.slice91 = state.slice63 & ~(state.slice31);
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice48 = state.slice17 ^ state.slice48;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~(state.slice55);
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 = state.slice47 & state.slice125;
        state.slice125 = state.slice103 ^ state.slice125;
        state.slice125 = state.slice89 | state.slice125;
        state.slice112 = state.slice91 ^ state.slice112;
        state.slice112 = state.slice47 & ~(state.slice112);
        state.slice112 = state.slice101 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice8 = state.slice125 ^ state.slice8;
        // slice125 = slice91 ^ (slice39 & slice91) reduces to slice91 & ~slice39. Example: slice91
        // = 1110 and slice39 = 0110 give 0110 and then 1000. The chain ends in slice124, which
        // takes slice58 by XOR.
        state.slice125 = state.slice39 & state.slice91;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~(state.slice55);
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 = state.slice124 & ~(state.slice89);
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 = state.slice124 ^ state.slice58;
        state.slice1 = state.slice91 ^ state.slice1;
        state.slice116 = state.slice1 ^ state.slice116;
        state.slice64 = state.slice116 ^ state.slice64;
        state.slice91 = state.slice31 | state.slice91;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 = state.slice116 & ~(state.slice55);
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = state.slice47 & ~(state.slice116);
        state.slice116 = state.slice98 ^ state.slice116;
        state.slice116 = state.slice89 | state.slice116;
        state.slice116 = state.slice67 ^ state.slice116;
        // This is the only assignment to slice60 in this method: reads above used its entry value,
        // and reads below use this one. slice116 = slice60 ^ (slice30 | slice60) reduces to
        // slice30 & ~slice60, while slice67, slice68 and slice48 each receive slice60 & ~slice30.
        state.slice60 = state.slice116 ^ state.slice60;
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 = state.slice60 ^ state.slice116;
        state.slice67 = state.slice60 & ~(state.slice30);
        state.slice98 = state.slice60 & ~(state.slice122);
        
        state.slice68 = state.slice60 & ~(state.slice30);
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~(state.slice30);
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        // slice118 still holds slice55 | slice118 from above. The chain adds slice91, slice47,
        // slice89 and slice64 and ends in the fold into slice10.
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice47 & state.slice118;
        state.slice91 = state.slice55 | state.slice91;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice118 & ~(state.slice89);
        state.slice118 = state.slice64 ^ state.slice118;
        state.slice10 = state.slice118 ^ state.slice10;
        // slice77 is narrowed by slice58's entry value and folded via slice70 into slice53.
        // slice53 then drives a group with slice29, slice37, slice45, slice110, slice145, slice78
        // and slice61.
        state.slice77 = state.slice77 & ~(state.slice58);
        state.slice77 = state.slice70 ^ state.slice77;
        state.slice53 = state.slice77 ^ state.slice53;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 = state.slice77 & ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 = state.slice70 & ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 = state.slice78 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice37;
        state.slice64 = state.slice53 & state.slice78;
        // slice64 = slice78 ^ (slice53 & slice78) reduces to slice78 & ~slice53.
        state.slice64 = state.slice78 ^ state.slice64;
        state.slice91 = state.slice53 & ~(state.slice29);
        state.slice91 = state.slice91 & state.slice37;
        // slice104 receives slice53 & ~slice45 twice. The first copy goes into slice113 before the
        // second is continued with slice94.
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 = state.slice61 & state.slice113;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 = state.slice118 ^ state.slice113;
        state.slice113 = state.slice113 | state.slice7;
        // slice118 is reused as slice95 ^ slice53 ^ slice37 after its previous chain went into
        // slice113, and slice94 reads it near the end of this group.
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 = state.slice118 ^ state.slice37;
        state.slice104 = state.slice53 & ~(state.slice29);
        // slice104 = slice29 ^ (slice53 & ~slice29) equals slice29 | slice53. slice164 takes it
        // masked by ~slice37, slice104 is widened by slice37, and the two meet again before the
        // fold into slice2.
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 = state.slice78 ^ state.slice164;
        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 = state.slice61 & state.slice104;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 = state.slice104 ^ state.slice113;
        // slice113, slice104 and slice125 all start from slice2 & ~slice149 after this fold, and
        // slice125 = slice2 ^ that reduces to slice2 & slice149. Example: slice2 = 1100 and
        // slice149 = 1010 give 0100, then 1000.
        state.slice2 = state.slice113 ^ state.slice2;
        state.slice113 = state.slice2 & ~(state.slice149);
        state.slice104 = state.slice2 & ~(state.slice149);
        // slice164, slice112 and slice101 prepare terms from the slice34 and slice26 words, slice2
        // and the new slice10. They are completed in the slice105 group.
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        state.slice125 = state.slice2 & ~(state.slice149);
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & ~(state.slice2);
        state.slice101 = state.slice2 & ~(state.slice160);
        state.slice101 = state.slice101 & ~(state.slice10);
        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 = state.slice103 ^ state.slice73;
        state.slice73 = state.slice61 & state.slice73;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 = state.slice25 ^ state.slice91;
        state.slice91 = state.slice61 & state.slice91;
        state.slice91 = state.slice70 ^ state.slice91;
        state.slice91 = state.slice7 | state.slice91;
        state.slice25 = state.slice37 | state.slice25;
        state.slice25 = state.slice64 ^ state.slice25;
        state.slice73 = state.slice25 ^ state.slice73;
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 = state.slice95 ^ state.slice69;
        state.slice69 = state.slice61 & ~(state.slice69);
        state.slice145 = state.slice145 ^ state.slice53;
        
        state.slice95 = state.slice53 & ~(state.slice110);
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice95 = state.slice37 & ~(state.slice95);
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice87 = state.slice95 ^ state.slice87;
        
        // slice91 joins the slice95 and slice87 chain with the term gated by slice61 and slice7
        // earlier in this group, and the sum is folded into slice4.
        state.slice91 = state.slice87 ^ state.slice91;
        
        state.slice4 = state.slice91 ^ state.slice4;
        // slice17, slice142, slice123 and slice158 each start from slice50 & slice143, and
        // slice143 is overwritten only after those reads.
        state.slice91 = state.slice12 & state.slice4;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = state.slice50 & state.slice87;
        state.slice111 = state.slice87 ^ state.slice111;
        state.slice143 = state.slice4 & ~(state.slice26);
        state.slice25 = state.slice4 & ~(state.slice143);
        state.slice64 = state.slice50 & ~(state.slice25);
        state.slice70 = state.slice50 & ~(state.slice143);
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 = state.slice26 ^ state.slice123;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~(state.slice143);
        state.slice143 = state.slice26 ^ state.slice143;
        state.slice18 = state.slice50 & ~(state.slice4);
        state.slice18 = state.slice4 ^ state.slice18;
        // slice140 = slice26 ^ slice4 is split by slice50: slice120 takes the bits outside slice50
        // and slice87 those inside, each then XORed with another term.
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = state.slice140 ^ state.slice70;
        state.slice120 = state.slice50 & ~(state.slice140);
        state.slice120 = state.slice87 ^ state.slice120;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 = state.slice25 ^ state.slice87;
        // slice25 = slice26 | slice4 is read by slice158, slice64 and slice79 before it is reused
        // as slice26 & ~slice4. slice137 = slice25 | slice4 then reduces to slice26 | slice4.
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 = state.slice25 ^ state.slice158;
        state.slice64 = state.slice25 ^ state.slice64;
        state.slice141 = state.slice50 & ~(state.slice4);
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice79 = state.slice50 & ~(state.slice4);
        state.slice79 = state.slice25 ^ state.slice79;
        state.slice25 = state.slice26 & ~(state.slice4);
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 = state.slice26 ^ state.slice131;
        // slice154 is built from slice53, slice94, slice78, slice37 and slice103, then joins
        // slice69 masked by ~slice7 and slice73, ending in the fold into slice16.
        state.slice154 = state.slice53 & ~(state.slice94);
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 = state.slice69 & ~(state.slice7);
        state.slice69 = state.slice73 ^ state.slice69;
        state.slice16 = state.slice69 ^ state.slice16;
        // slice69 = slice32 ^ (slice16 & ~slice32) equals slice32 | slice16. With slice73,
        // slice154 and slice103, this gives the OR, AND-NOT, XOR and AND of the pair. Example:
        // slice16 = 1100 and slice32 = 1010 give 1110, 0100, 0110 and 1000.
        state.slice69 = state.slice16 & ~(state.slice32);
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = state.slice16 & ~(state.slice32);
        
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;
        // slice94 still holds slice29 & ~slice45 from the slice29 group. slice53 & ~ of it, XORed
        // with slice110, leads through slice77 and slice118 to the fold into slice22.
        state.slice94 = state.slice53 & ~(state.slice94);
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice94 = state.slice61 & ~(state.slice77);
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 = state.slice61 & state.slice77;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 = state.slice118 & ~state.slice37;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 = state.slice118 ^ state.slice77;
        state.slice77 = state.slice77 & ~(state.slice7);
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice22 = state.slice77 ^ state.slice22;
        // slice22, slice60 and slice30 are not assigned again after this point, and this group
        // forms their combinations. slice119 and slice77 both receive slice77 & ~slice30, and
        // slice77 is then XORed with slice82.
        state.slice77 = state.slice60 | state.slice22;
        state.slice48 = state.slice77 ^ state.slice48;
        state.slice94 = state.slice77 & ~(state.slice60);
        state.slice94 = state.slice30 | state.slice94;
        state.slice118 = state.slice22 & state.slice60;
        // slice145 and slice110 both start from slice30 | slice118, where slice118 = slice22 &
        // slice60.
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~(state.slice118);
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = state.slice22 ^ state.slice68;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & ~(state.slice30);
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice77 = state.slice22 & ~(state.slice60);
        state.slice110 = state.slice77 ^ state.slice110;
        state.slice56 = state.slice77 & ~(state.slice30);
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = state.slice77 & ~(state.slice30);
        state.slice77 = state.slice77 & ~(state.slice30);
        state.slice77 = state.slice82 ^ state.slice77;
        // slice88 is folded with slice146 and widened by slice28. slice80 then gates it with
        // slice58's entry value, and the result is folded into slice49.
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice88 = state.slice28 | state.slice88;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = state.slice58 & ~(state.slice88);
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice49 = state.slice80 ^ state.slice49;
        // slice49 ORs into slice138, slice72, slice150, slice74 and slice155 and masks slice144.
        // Several of these go on through slice134 toward the folds into slice14 and slice0.
        state.slice138 = state.slice49 | state.slice138;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 = state.slice134 | state.slice138;
        state.slice72 = state.slice49 | state.slice72;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 = state.slice49 | state.slice150;
        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 = state.slice150 & ~(state.slice134);
        state.slice144 = state.slice144 & ~(state.slice49);
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 = state.slice49 | state.slice74;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 = state.slice134 | state.slice74;
        state.slice74 = state.slice144 ^ state.slice74;
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~(state.slice14);
        state.slice155 = state.slice49 | state.slice155;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 = state.slice155 ^ state.slice138;
        // slice0's entry value was read from the first block onward. After this fold, slice155,
        // slice163, slice66, slice127 and slice99 all receive slice54 & ~slice0, and slice100
        // takes slice30 & ~(slice54 & slice0).
        state.slice0 = state.slice138 ^ state.slice0;
        state.slice138 = state.slice32 & ~(state.slice0);
        state.slice138 = state.slice8 & ~(state.slice138);
        
        state.slice155 = state.slice54 & ~(state.slice0);
        state.slice163 = state.slice54 & ~(state.slice0);
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~(state.slice100);
        state.slice66 = state.slice54 & ~(state.slice0);
        state.slice73 = state.slice0 & state.slice73;
        state.slice154 = state.slice154 & ~(state.slice0);
        state.slice127 = state.slice54 & ~(state.slice0);
        state.slice127 = state.slice127 & state.slice30;
        state.slice99 = state.slice54 & ~(state.slice0);
        
        
        // slice13 reads its fold from the slice96 block, is masked by ~slice49 and ends in the
        // fold into slice36.
        state.slice13 = state.slice13 & ~(state.slice49);
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 = state.slice134 | state.slice13;
        state.slice13 = state.slice72 ^ state.slice13;
        state.slice36 = state.slice13 ^ state.slice36;
        // slice151 and slice150 lead to the fold into slice105. slice105 drives the next group
        // with slice34, slice26, slice160, slice2, slice10 and slice86.
        state.slice151 = state.slice151 & ~(state.slice49);
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice105 = state.slice150 ^ state.slice105;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 = state.slice150 & ~(state.slice2);
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 = state.slice2 | state.slice151;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = state.slice126 & ~(state.slice2);
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 = state.slice2 | state.slice13;
        state.slice72 = state.slice105 & ~(state.slice92);
        state.slice72 = state.slice86 ^ state.slice72;
        state.slice112 = state.slice72 ^ state.slice112;
        state.slice112 = state.slice112 & ~(state.slice10);
        state.slice112 = state.slice150 ^ state.slice112;
        state.slice150 = state.slice105 & ~(state.slice34);
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice2 | state.slice150;
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 = state.slice151 | state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 = state.slice162 & ~(state.slice2);
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 = state.slice162 & ~(state.slice10);
        state.slice162 = state.slice13 ^ state.slice162;
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = state.slice105 & ~(state.slice86);
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~(state.slice34);
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        state.slice92 = state.slice105 & ~(state.slice92);
        state.slice92 = state.slice160 ^ state.slice92;
        // slice126 is reassigned four times in this group. Each value is consumed before the next
        // assignment: by slice33, then by slice153 and slice80, then by slice101, then by slice150
        // and slice33.
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        state.slice126 = state.slice105 & ~(state.slice26);
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        state.slice92 = state.slice105 & ~(state.slice160);
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 = state.slice92 & ~(state.slice2);
        state.slice151 = state.slice92 ^ state.slice151;
        // slice114 = (slice105 & slice114) ^ slice160 completes through slice153 and the slice164
        // term prepared in the slice53 group.
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;
        // slice58's entry value is read a last time as slice88 & ~slice58, and the result is
        // folded into slice35, which drives the final groups.
        state.slice58 = state.slice88 & ~(state.slice58);
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 = state.slice58 ^ state.slice35;
        // slice35 widens slice161, slice75 and slice76 and masks slice65 and slice157. slice97 =
        // slice19 & ~slice35, so slice108 = slice19 & ~slice97 reduces to slice19 & slice35.
        state.slice161 = state.slice35 | state.slice161;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice43;
        state.slice65 = state.slice65 & ~(state.slice35);
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 = state.slice35 | state.slice75;
        state.slice75 = state.slice97 ^ state.slice75;
        state.slice97 = state.slice19 & ~(state.slice35);
        state.slice108 = state.slice19 & ~(state.slice97);
        state.slice133 = state.slice3 | state.slice108;
        // slice58 and slice108 both get slice27 | slice108. slice108 is then ANDed with slice57,
        // while slice58 is next used in the final group.
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 = state.slice27 | state.slice108;
        state.slice108 = state.slice57 & state.slice108;
        state.slice129 = state.slice97 & ~(state.slice27);
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice57 & state.slice129;
        state.slice157 = state.slice157 & ~(state.slice35);
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 = state.slice157 ^ state.slice161;
        // All earlier reads of slice6 used its entry value. slice161 = slice122 ^ (slice6 |
        // slice122) reduces to slice6 & ~slice122. Example: slice6 = 1100 and slice122 = 1010 give
        // 1110 ^ 1010 = 0100. slice157 and slice161 each take that word & slice60.
        state.slice6 = state.slice161 ^ state.slice6;
        state.slice161 = state.slice6 | state.slice122;
        state.slice161 = state.slice122 ^ state.slice161;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 = state.slice161 & state.slice60;
        state.slice152 = state.slice60 & ~(state.slice6);
        state.slice152 = state.slice52 & ~(state.slice152);
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~(state.slice60);
        state.slice88 = state.slice60 | state.slice88;
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 = state.slice57 & state.slice114;
        state.slice160 = state.slice35 & ~(state.slice27);
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice57 & ~(state.slice160);
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice3 | state.slice160;
        state.slice160 = state.slice129 ^ state.slice160;
        // slice160 is built from slice35, slice27, slice19, slice57 and slice3, then cleared
        // wherever slice11 is set.
        state.slice160 = state.slice160 & ~(state.slice11);
        state.slice130 = state.slice35 | state.slice130;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & ~(state.slice130);
        state.slice130 = state.slice65 ^ state.slice130;
        // After this fold, slice151, slice101, slice112, slice33 and slice125 are masked by or
        // ORed with slice135. slice151 and slice101 end in the folds into slice39 and slice45, the
        // second fold of slice45 in this method.
        state.slice135 = state.slice130 ^ state.slice135;
        state.slice151 = state.slice151 & ~(state.slice135);
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 = state.slice151 ^ state.slice39;
        state.slice101 = state.slice101 & ~(state.slice135);
        state.slice101 = state.slice164 ^ state.slice101;
        state.slice45 = state.slice101 ^ state.slice45;
        
        
        // slice101 is reused for slice2 & ~slice135 after its previous value was folded into
        // slice45.
        state.slice101 = state.slice2 & ~(state.slice135);
        state.slice112 = state.slice135 | state.slice112;
        state.slice112 = state.slice162 ^ state.slice112;
        state.slice134 = state.slice112 ^ state.slice134;
        state.slice33 = state.slice135 | state.slice33;
        state.slice33 = state.slice150 ^ state.slice33;
        // slice33 takes slice150 and then slice43 by XOR, and slice112 ends in the fold into
        // slice134.
        state.slice33 = state.slice33 ^ state.slice43;
        
        
        
        state.slice125 = state.slice125 & ~(state.slice135);
        // slice76 is widened by slice35, XORed with slice107 and masked by slice43.
        state.slice76 = state.slice35 | state.slice76;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 = state.slice76 & state.slice43;
        
        // slice107 is reused for slice35 ^ slice19 and folded into slice159. slice150 takes
        // slice159 ^ slice57 before slice159 is widened by slice57.
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 = state.slice57 | state.slice159;
        // slice112 = slice35 & ~slice19 feeds slice162, the fold into slice93, slice164, slice151
        // and slice58. slice164 and slice151 both start from slice112 & ~slice27.
        state.slice112 = state.slice35 & ~(state.slice19);
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 = state.slice162 ^ state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 = state.slice108 & ~(state.slice3);
        state.slice164 = state.slice112 & ~(state.slice27);
        state.slice151 = state.slice112 & ~(state.slice27);
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice58 = state.slice112 ^ state.slice58;
        state.slice13 = state.slice57 & ~(state.slice58);
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 = state.slice57 & state.slice58;
        // slice13 receives slice35 & ~slice27 twice. The first copy is XORed with slice97 on its
        // way to slice114, and the second becomes slice57 & ~ of it.
        state.slice13 = state.slice35 & ~(state.slice27);
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 = state.slice114 & ~(state.slice3);
        state.slice13 = state.slice35 & ~(state.slice27);
        state.slice13 = state.slice57 & ~(state.slice13);
        // The method ends with slice151 = slice97 ^ (slice27 | slice35) and slice130 = slice151 |
        // slice57. This overwrites slice130, whose value from the slice35 group was already folded
        // into slice135.
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice130 = state.slice151 | state.slice57;
        }
    
    /**
     * Assigned only in the constructor in this class; transform reaches every word through it.
     */
    private CipherState state;
    }
