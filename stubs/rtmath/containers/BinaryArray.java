// Stand-in for rtmath.containers (outside library): a byte array compared by content.
package rtmath.containers;

import java.util.Arrays;

import rtmath.containers.interfaces.BinaryArrayReadOnly;
import rtmath.containers.interfaces.BinaryArrayReadWrite;

public final class BinaryArray implements BinaryArrayReadWrite {

    private byte[] bytes = new byte[0];

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte get(int index) {
        return bytes[index];
    }

    @Override
    public void assign(BinaryArrayReadOnly source) {
        bytes = new byte[source.size()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = source.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BinaryArray a && Arrays.equals(bytes, a.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return Arrays.toString(bytes);
    }
}
