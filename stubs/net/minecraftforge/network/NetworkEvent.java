// Stand-in for Forge's NetworkEvent: the Context a message handler gets; its work runs at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        // Nothing else would handle the message here.
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
