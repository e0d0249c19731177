// Stand-in for Curios: a curio found in a slot.
package top.theillusivec4.curios.api;

public record SlotResult(SlotContext slotContext) {
}
