/*
 * Accumulates processed units against a total, adding each increment to the running count in
 * place.
 */
package app.progress;

public final class ProgressTracker {

    public long total;
    public long processed;
    
    public enum Status {
        READY, BUSY;
    }
    
    public final void addProgress(long progress) {
        long current = this.processed += progress;
        long totalValue = this.total;
        // Skips the percentage division when the total is zero or negative.
        if (totalValue > 0L) {
            long percent = current * 100L / totalValue;
        }
    }

}
