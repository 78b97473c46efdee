// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int writeIndex;
	private int readIndex;

	public void writeByte(int value) {
		if (writeIndex == data.length) {
			data = Arrays.copyOf(data, data.length * 2);
		}
		data[writeIndex++] = (byte) value;
	}

	public int readByte() {
		if (readIndex >= writeIndex) {
			throw new IndexOutOfBoundsException("Read past the end of the buffer");
		}
		return data[readIndex++];
	}

	public void writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		writeByte(value);
	}

	public int readVarInt() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			int b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
	}

	public void writeLong(long value) {
		for (int i = 0; i < 8; i++) {
			writeByte((int) (value >>> 8 * i));
		}
	}

	public long readLong() {
		long value = 0;
		for (int i = 0; i < 8; i++) {
			value |= (readByte() & 0xFFL) << 8 * i;
		}
		return value;
	}

	public void writeUtf(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		for (byte b : bytes) {
			writeByte(b);
		}
	}

	public String readUtf() {
		byte[] bytes = new byte[readVarInt()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) readByte();
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public void writeBlockPos(BlockPos pos) { writeLong(pos.asLong()); }

	public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
}
