// Stand-in for rtmath.containers.interfaces (outside library): write side of a byte array.
package rtmath.containers.interfaces;

public interface BinaryArrayReadWrite extends BinaryArrayReadOnly {

    void assign(BinaryArrayReadOnly source);
}
