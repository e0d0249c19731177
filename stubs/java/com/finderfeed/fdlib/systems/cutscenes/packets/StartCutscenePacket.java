// Stand-in for FDLib: the packet that starts a cutscene on a client.
package com.finderfeed.fdlib.systems.cutscenes.packets;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record StartCutscenePacket() implements CustomPacketPayload {
}
