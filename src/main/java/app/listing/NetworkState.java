/*
 * Immutable status and message describing the latest load. Shared constants cover running, success
 * and empty; failures are built per error so they can carry that error's message.
 */
package app.listing;

public class NetworkState {
    public static final NetworkState SUCCESS =new NetworkState(Status2.SUCCESS,"Success");
    public static final NetworkState RUNNING =new NetworkState(Status2.RUNNING,"Running");
    public static final NetworkState EMPTY =new NetworkState(Status2.EMPTY,"No data found");

    /**
     * Observers switch on this to decide which views to show.
     */
    public final Status2  status;
    public final String message;
    public NetworkState(Status2 status, String message) {
        this.status = status;
        this.message = message;
    }
    public  enum Status2 {
         RUNNING,SUCCESS,FAILED,EMPTY
    }
}
