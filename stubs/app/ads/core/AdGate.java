// Stand-in for the private ads SDK's gate deciding when ads may show.
package app.ads.core;

public interface AdGate {
    boolean isEnabled();
}
