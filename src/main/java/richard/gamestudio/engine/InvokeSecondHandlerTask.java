package richard.gamestudio.engine;

import unnamed.ServerEvents;

/**
 * Delivers the packet to ServerEvents.secondHandler, or skips it when none is set.
 */
class InvokeSecondHandlerTask implements Runnable {
    final EngineHost owner;
    private final Packet info;

    InvokeSecondHandlerTask(EngineHost owner, Packet info) {
        this.owner = owner;
        this.info = info;
    }

    public void run() {
        if (ServerEvents.secondHandler != null) {
            ServerEvents.secondHandler.onPacket(info);
        }
    }
}
