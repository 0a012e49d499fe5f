// Stand-in for lansaren.timebase.api (outside library): data types of schema properties.
package lansaren.timebase.api;

public enum SchemaDataType {
    DEFAULT, INTEGER, FLOAT, TIMESTAMP, BINARY
}
