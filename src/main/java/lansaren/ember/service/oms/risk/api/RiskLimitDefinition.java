/*
 * Describes one named risk limit: its value type, an optional value check, the RiskRule class that
 * enforces it, a display name and the factory that creates that rule. Limit text is turned into a
 * typed object by parse, which applies the type's parser and then the ValueCheck. format turns the
 * object back into text, and null passes through both methods unchanged.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.CharSequenceParser;
import lansaren.ember.service.oms.position.InvalidLimitUpdateException;

public class RiskLimitDefinition {
    /**
     * Receives the already parsed value, not the raw text, and rejects it by throwing
     * InvalidLimitUpdateException.
     */
    public interface ValueCheck {
        void validate(Object value) throws InvalidLimitUpdateException;
    }

    /**
     * Each constant maps to one boxed Java type: Boolean, Integer, Double, Long for DURATION,
     * TIMESTAMP and DATE, String, and String[]. format casts to that same type, so parse and
     * format must stay in step.
     */
    public enum ValueType {
        BOOLEAN,
        INT,
        DOUBLE,
        DURATION,
        STRING,
        STRING_ARR,
        TIMESTAMP,
        DATE;

        public Object parse(CharSequence valueStr) {
            switch (this) {
                case BOOLEAN:
                    return CharSequenceParser.parseBoolean(valueStr);
                case INT:
                    return CharSequenceParser.parseInt(valueStr);
                case DOUBLE:
                    return CharSequenceParser.parseDouble(valueStr);
                case DURATION:
                case TIMESTAMP:
                case DATE:
                    // DURATION, TIMESTAMP and DATE are all read as plain long numbers. No unit or
                    // date text is interpreted here.
                    return CharSequenceParser.parseLong(valueStr);
                case STRING:
                    return valueStr.toString();
                case STRING_ARR:
                    // Splits on commas without trimming, and Java's split drops trailing empty
                    // elements: "A, B," gives "A" and " B".
                    return valueStr.toString().split(",");
                default:
                    return valueStr;
            }
        }

        /**
         * Casts the value to the boxed type chosen by parse for this constant, so a value of
         * another class throws ClassCastException.
         */
        public String format(Object value) {
            switch (this) {
                case BOOLEAN:
                    return ((Boolean) value).toString();
                case INT:
                    return ((Integer)value).toString();
                case DOUBLE:
                    return ((Double)value).toString();
                case DURATION:
                case TIMESTAMP:
                case DATE:
                    return ((Long)value).toString();
                case STRING:
                    return (String)value;
                case STRING_ARR:
                    // Joins the elements with commas, which reverses the parse split as long as no
                    // element contains a comma.
                    return String.join(",", (String[]) value);
                default:
                    return value.toString();
            }
        }
    }

    private String                    name;
    private ValueType                 type;
    private ValueCheck                valueCheck;
    private Class<? extends RiskRule> implClass;
    private String                    displayName;
    private RiskRulesFactory          ruleFactory;

    /**
     * Resolves the class name at construction through classForName, so a missing class or a class
     * that is not a RiskRule fails here with a RuntimeException.
     */
    public RiskLimitDefinition(String name, ValueType type, String implClass, String displayName, RiskRulesFactory factory) {
        this(name, type, classForName(implClass), displayName, factory, null);
    }

    public RiskLimitDefinition(String name, ValueType type, Class<? extends RiskRule> implClass, String displayName, RiskRulesFactory factory) {
        this(name, type, implClass, displayName, factory, null);
    }

    public RiskLimitDefinition(String name, ValueType type, Class<? extends RiskRule> implClass, String displayName, RiskRulesFactory factory, ValueCheck valueCheck) {
        // The null check runs only when assertions are enabled. valueCheck is allowed to be null.
        assert name != null && type != null && implClass != null && displayName != null && factory != null : "Null parameter";
        this.name         = name;
        this.type         = type;
        this.valueCheck   = valueCheck;
        this.implClass    = implClass;
        this.displayName  = displayName;
        this.ruleFactory  = factory;
    }

    public String                     getName()          { return name; }
    public ValueType                  getType()          { return type; }
    public Class<? extends RiskRule>  getImplClass()     { return implClass; }
    public String                     getDisplayName()   { return displayName; }
    public RiskRulesFactory           getRuleFactory()   { return ruleFactory; }

    /**
     * Exceptions from the type parser are wrapped in InvalidLimitUpdateException together with the
     * limit name and the raw text. Exceptions thrown by the ValueCheck propagate as they are.
     */
    public Object parse(CharSequence valueStr) throws InvalidLimitUpdateException {
        if (valueStr == null)
            return null;
        Object value;
        try {
            value = type.parse(valueStr);
        } catch (Exception ex) {
            throw new InvalidLimitUpdateException("Failed to parse " + name + " limit value: " + valueStr, ex);
        }
        if (valueCheck != null)
            valueCheck.validate(value);
        return value;
    }

    public String format(Object value) {
        if (value == null)
            return null;
        return type.format(value);
    }

    /**
     * Class.forName also initializes the class. The RuntimeException for a non-RiskRule class is
     * not caught here, because only ClassNotFoundException is caught.
     */
    private static Class<? extends RiskRule> classForName(String className) {
        try {
            Class<?> result = Class.forName(className);
            if (!RiskRule.class.isAssignableFrom(result))
                throw new RuntimeException("Risk rule implementation does not extend RiskRule interface: \"" + className + "\"");
            return (Class<? extends RiskRule>)result;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Risk rule implementation class not found: \"" + className + "\"");
        }
    }
}
