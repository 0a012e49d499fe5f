// Stand-in for lansaren.gflog (outside library): an object that writes its own log text.
package lansaren.gflog;

public interface Loggable {

    void appendTo(AppendableEntry entry);
}
