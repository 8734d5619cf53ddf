package richard.gamestudio.engine;

import unnamed.ServerEvents;

/**
 * Delivers the packet to ServerEvents.firstHandler, or skips it when none is set.
 */
class InvokeFirstHandlerTask implements Runnable {
    final EngineHost owner;
    private final Packet info;

    InvokeFirstHandlerTask(EngineHost owner, Packet info) {
        this.owner = owner;
        this.info = info;
    }

    public void run() {
        if (ServerEvents.firstHandler != null) {
            ServerEvents.firstHandler.onPacket(info);
        }
    }
}
