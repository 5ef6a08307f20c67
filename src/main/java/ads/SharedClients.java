package ads;

/** The clients that the ads code shares. */
public class SharedClients {
    public static final SharedClients instance = new SharedClients();

    public final ThreadChecker threadChecker = new ThreadChecker();
}
