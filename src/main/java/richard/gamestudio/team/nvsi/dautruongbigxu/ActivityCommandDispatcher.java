/*
 * Routes each packet the session delivers to exactly one handler on the table activity, chosen by
 * the packet's command number. The base activity's onCreate installs it as the session's packet
 * listener, so every incoming table command passes through onPacket. The chosen handler then reads
 * the packet body in its own fixed field order.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;

class ActivityCommandDispatcher implements PacketListener {
    /**
     * Activity whose handlers receive the packets; it is fixed at construction.
     */
    final BaseAppGameActivity activity;

    ActivityCommandDispatcher(BaseAppGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPacket(Packet packet) {
        // Each listed command maps to one handler. Command 932 calls onStartGame without passing
        // the packet, so that packet's body is never read.
        switch(packet.getCommand()) {
        case 522:
            this.activity.handleKicked(packet);
            break;
        case 593:
            this.activity.handleChatInfo(packet);
            break;
        case 900:
            this.activity.handleJoin(packet);
            break;
        case 901:
            this.activity.handleLeave(packet);
            break;
        case 907:
            this.activity.handleTableState(packet);
            break;
        case 909:
            this.activity.handleNoOp(packet);
            break;
        case 913:
            this.activity.handleBecomeHost(packet);
            break;
        case 916:
            this.activity.handleHostChange(packet);
            break;
        case 919:
            this.activity.handlePasswordChanged(packet);
            break;
        case 921:
            this.activity.handleAck(packet);
            break;
        case 923:
            this.activity.handleTitleChanged(packet);
            break;
        case 925:
            this.activity.handleNotice(packet);
            break;
        case 927:
            this.activity.handleEmoteByName(packet);
            break;
        case 930:
            this.activity.handleNoOpFlag(packet);
            break;
        case 932:
            this.activity.onStartGame();
            break;
        case 953:
            this.activity.handleEmpty(packet);
            break;
        case 972:
            this.activity.handleIgnored(packet);
            break;
        // Unlisted commands go to onUnknownCommand only when the packet's error flag is false;
        // unlisted error packets are dropped without any call.
        default:
            if(!packet.error) {
                this.activity.onUnknownCommand(packet);
            }
            break;
        }

    }
}
