package unnamed;

/**
 * One step of a block cipher. The bitsliced implementations work on the words of the CipherState
 * they were built with; in and out are left as they are.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
