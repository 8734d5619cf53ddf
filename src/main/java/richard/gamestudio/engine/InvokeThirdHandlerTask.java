/*
 * Runnable that passes one packet to the handler in ServerEvents.thirdHandler, or skips it when
 * that static slot is null.
 */
package richard.gamestudio.engine;

import unnamed.ServerEvents;

class InvokeThirdHandlerTask implements Runnable {
    final EngineHost owner;
    private final Packet packet;

    InvokeThirdHandlerTask(EngineHost owner, Packet packet) {
        this.owner = owner;
        this.packet = packet;
    }

    public void run() {
        // The handler is looked up only when run executes.
        if (ServerEvents.thirdHandler != null) {
            ServerEvents.thirdHandler.onPacket(packet);
        }
    }
}
