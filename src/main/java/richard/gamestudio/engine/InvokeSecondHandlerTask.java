/*
 * Runnable that passes one packet to the handler in ServerEvents.secondHandler, or does nothing
 * when that static slot is null.
 */
package richard.gamestudio.engine;

import unnamed.ServerEvents;

class InvokeSecondHandlerTask implements Runnable {
    final EngineHost owner;
    private final Packet packet;

    InvokeSecondHandlerTask(EngineHost owner, Packet packet) {
        this.owner = owner;
        this.packet = packet;
    }

    public void run() {
        // The slot is read at run time, so a handler set after construction still gets the packet.
        if (ServerEvents.secondHandler != null) {
            ServerEvents.secondHandler.onPacket(packet);
        }
    }
}
