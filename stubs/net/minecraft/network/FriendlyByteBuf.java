// Stand-in for Minecraft's FriendlyByteBuf: a big-endian byte buffer of up to 1 KiB, with its own read index.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    // Reads see only what was written, and fail past it.
    private ByteBuffer read(int size) {
        readerIndex += size;
        return bytes.slice(readerIndex - size, bytes.position() - readerIndex + size);
    }

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public void writeLong(long value) {
        bytes.putLong(value);
    }

    public int readInt() {
        return read(4).getInt();
    }

    public long readLong() {
        return read(8).getLong();
    }
}
