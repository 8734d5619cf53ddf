/*
 * Runnable that passes one packet to the handler in ServerEvents.firstHandler, or does nothing
 * when that static slot is empty.
 */
package richard.gamestudio.engine;

import unnamed.ServerEvents;

class InvokeFirstHandlerTask implements Runnable {
    final EngineHost owner;
    private final Packet packet;

    InvokeFirstHandlerTask(EngineHost owner, Packet packet) {
        this.owner = owner;
        this.packet = packet;
    }

    public void run() {
        // The handler is read when run executes, not when the task is built.
        if (ServerEvents.firstHandler != null) {
            ServerEvents.firstHandler.onPacket(packet);
        }
    }
}
