// Stand-in for rtmath.containers.interfaces.UUIDPrintFormat (outside library): letter case of a printed UUID.
package rtmath.containers.interfaces;

public enum UUIDPrintFormat {
    UPPERCASE,
    LOWERCASE
}
