// Stand-in for lansaren.data.stream (outside library): type only; AlgorithmContext creates them.
package lansaren.data.stream;

public interface MessageChannel<T> {
}
