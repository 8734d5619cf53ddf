package richard.gamestudio.engine;

import unnamed.ServerEvents;

/**
 * Delivers the packet to ServerEvents.thirdHandler, or skips it when none is set.
 */
class InvokeThirdHandlerTask implements Runnable {
    final EngineHost owner;
    private final Packet info;

    InvokeThirdHandlerTask(EngineHost owner, Packet info) {
        this.owner = owner;
        this.info = info;
    }

    public void run() {
        if (ServerEvents.thirdHandler != null) {
            ServerEvents.thirdHandler.onPacket(info);
        }
    }
}
