/*
 * Base for services that fixes an id and a non-null name at construction and exposes them through
 * final getters.
 */
package lansaren.anvil.service;

public abstract class AbstractService implements Service {

    protected final long id;
    protected final String name;

    public AbstractService(long id, String name) {
        assert name != null;

        this.id = id;
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getId() {
        return this.id;
    }

}
