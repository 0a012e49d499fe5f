package lansaren.anvil.util.concurrent;

/**
 * Sits between the two padding classes so value has padding fields on both sides.
 */
class Field extends LeftPadding
{

    /** BE VERY CAREFUL IF YOU CHANGE THIS! **/
    protected long value;

}
