// Stand-in for lansaren.ebit.endpoint.session (outside library): settings of a Session, set fluently.
package lansaren.ebit.endpoint.session;

public class SessionContext {

    int sendBufferSize;
    int receiveBufferSize;
    int socketSendBufferSize;
    int socketReceiveBufferSize;
    int socketMtuSize;
    String host;
    int port;
    long applicationId;
    int applicationVersion;
    int applicationFlags;
    long senderId;

    public SessionContext sendBufferSize(int value) {
        sendBufferSize = value;
        return this;
    }

    public SessionContext receiveBufferSize(int value) {
        receiveBufferSize = value;
        return this;
    }

    public SessionContext socketSendBufferSize(int value) {
        socketSendBufferSize = value;
        return this;
    }

    public SessionContext socketReceiveBufferSize(int value) {
        socketReceiveBufferSize = value;
        return this;
    }

    public SessionContext socketMtuSize(int value) {
        socketMtuSize = value;
        return this;
    }

    public SessionContext host(String value) {
        host = value;
        return this;
    }

    public SessionContext port(int value) {
        port = value;
        return this;
    }

    public SessionContext applicationId(long value) {
        applicationId = value;
        return this;
    }

    public SessionContext applicationVersion(int value) {
        applicationVersion = value;
        return this;
    }

    public SessionContext applicationFlags(int value) {
        applicationFlags = value;
        return this;
    }

    public SessionContext senderId(long value) {
        senderId = value;
        return this;
    }
}
