/*
 * Tests each circuit class by building it over a CipherState and calling transform once, with the
 * state's fields filled by reflection from seed-7 random words. run() repeats each transform 64
 * more times, each time masking all but one bit position to zero. Each field's bit at that
 * position must match the full run, so a circuit that carries, shifts or otherwise mixes positions
 * fails. The tests then check relations between final fields and that named fields keep their
 * entry values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/** Each transform runs its circuit over a shared CipherState through BlockTransform. */
public class CircuitTest {
    /**
     * One cached array fixes the field order, so index i in entry, result and laneResult always
     * names the same field.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    private static long[] words(CipherState state) throws IllegalAccessException {
        long[] words = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            words[i] = WORDS[i].getLong(state);
        }
        return words;
    }

    private static CipherState state(long[] words, long mask) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setLong(state, words[i] & mask);
        }
        return state;
    }

    /** Runs the transform on a random state; asserts every bit lane was computed on its own. */
    private static CipherState run(Function<CipherState, BlockTransform> transform) throws IllegalAccessException {
        // Seed 7 makes the entry reproducible; assertUnchanged regenerates it to recover the
        // values from before the run.
        long[] entry = new Random(7).longs(WORDS.length).toArray();
        CipherState whole = state(entry, -1L);
        transform.apply(whole).transform(new byte[16], new byte[16]);
        long[] result = words(whole);
        for (int lane = 0; lane < 64; lane++) {
            long mask = 1L << lane;
            // With mask 1L << 3, only bit 3 of each entry word survives; for example, 0b1010
            // becomes 0b1000.
            CipherState alone = state(entry, mask);
            transform.apply(alone).transform(new byte[16], new byte[16]);
            long[] laneResult = words(alone);
            for (int i = 0; i < WORDS.length; i++) {
                // Only the lane's own bit is compared, so bits that a complement sets in the
                // masked-out lanes don't matter.
                assertEquals(WORDS[i].getName() + " lane " + lane, result[i] & mask, laneResult[i] & mask);
            }
        }
        return whole;
    }

    private static void assertUnchanged(CipherState after, String... names) throws Exception {
        long[] entry = new Random(7).longs(WORDS.length).toArray();
        CipherState before = state(entry, -1L);
        for (String name : names) {
            Field field = CipherState.class.getDeclaredField(name);
            assertEquals(name, field.getLong(before), field.getLong(after));
        }
    }

    @Test
    public void sboxLayerEndsWithTheStatedWordsAndLeavesItsInputs() throws Exception {
        CipherState s = run(SboxLayer::new);
        assertEquals(s.N & ~s.F, s.bt);
        assertEquals(s.N & ~s.F, s.bv);
        assertEquals(s.N & s.F, s.bo);
        assertEquals(s.N & s.F, s.W);
        assertEquals(s.F ^ s.N, s.aN);
        assertUnchanged(s, "D", "T", "ab", "H", "r", "j", "X", "g", "aj", "bF");
    }

    @Test
    public void bitslicedSboxEndsWithS7TheComplementOfS185() throws Exception {
        CipherState s = run(BitslicedSbox::new);
        assertEquals(~s.s185, s.s7);
    }

    @Test
    public void roundTransformLeavesTheWordsItOnlyReads() throws Exception {
        CipherState s = run(RoundTransform::new);
        assertUnchanged(s, "w15", "w39", "w63", "w134", "w164");
    }

    @Test
    public void stateRoundEndsWithSlice130AndLeavesTheBuffers() throws Exception {
        byte[] in = {1, 2, 3}, out = new byte[3];
        CipherState s = run(StateRound::new);
        // A second run on the already transformed state, with 3-byte buffers, must leave in and
        // out as they were; the slice130 check applies to the state after this run.
        new StateRound(s).transform(in, out);
        assertEquals(s.slice151 | s.slice57, s.slice130);
        assertArrayEquals(new byte[] {1, 2, 3}, in);
        assertArrayEquals(new byte[3], out);
    }
}
