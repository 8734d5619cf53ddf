/*
 * Runnable that reads a boolean, two shorts and two values from one packet and hands them to
 * ServerEvents.reportStats.
 */
package richard.gamestudio.engine;

import unnamed.ServerEvents;

/**
 * Passes the values read from a packet on to {@link ServerEvents}.
 */
class ReportStatsTask implements Runnable {
    final EngineHost owner;
    private final Packet stats;

    ReportStatsTask(EngineHost owner, Packet stats) {
        this.owner = owner;
        this.stats = stats;
    }

    public void run() {
        // Java evaluates arguments left to right, so the reads happen as boolean, short, short,
        // value, value; the boolean is read first but passed last.
        boolean connected = stats.readBoolean();
        ServerEvents.reportStats(Short.valueOf(stats.readShort()), Short.valueOf(stats.readShort()),
                stats.readValue(), stats.readValue(), connected);
    }
}
