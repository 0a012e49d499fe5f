/*
 * Collects database settings through setters and passes all of them to a new GUID2NameTransformer,
 * which connects and loads its tables while it is being built.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Hashed;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.service.OrderRequestTransformer;

public class GUID2NameTransformerFactory implements Factory<OrderRequestTransformer> {

    /**
     * The driver class and connection address have defaults pointing at a local database; username
     * and password have none.
     */
    private String driverClassName = "org.mariadb.jdbc.Driver";
    private String connectionUri = "jdbc:mariadb://127.0.0.1:3306/DB";

    private String username;

    @Hashed
    private String password;

    @Optional
    private String gatewayNames;

    @Optional
    private int databaseSchemaVersion = Integer.MIN_VALUE;


    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public void setConnectionUri(String connectionUri) {
        this.connectionUri = connectionUri;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGatewayNames(String gatewayNames) {
        this.gatewayNames = gatewayNames;
    }

    public void setDatabaseSchemaVersion(int databaseSchemaVersion) {
        this.databaseSchemaVersion = databaseSchemaVersion;
    }

    @Override
    public OrderRequestTransformer create() {
        // Every call opens a database connection and loads fresh tables, so creation throws a
        // RuntimeException when the database cannot be read.
        return new GUID2NameTransformer(driverClassName, connectionUri, username, password, gatewayNames, databaseSchemaVersion);
    }
}
