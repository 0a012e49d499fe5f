// Stand-in for rtmath.containers.interfaces (outside library): read side of a byte array.
package rtmath.containers.interfaces;

public interface BinaryArrayReadOnly {

    int size();

    byte get(int index);
}
