/*
 * Looks up machine ids in the Modular Machinery Reborn mod through reflection, so nothing here
 * links to that mod's classes at compile time. Each public lookup first checks that the mod is
 * loaded. It then reads a static map field from the mod's root class and copies the entries that
 * have ResourceLocation keys and non-null values. One lookup matches an output item against
 * machine blocks, and the other compares item-count totals of the inputs with each machine's
 * stacks. Any reflective failure gives an empty map or list, so the lookup finds nothing.
 */
package me.ixmetec.packagedmultiblock.integration.modularmachinery;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModList;

public final class ModularMachineryHelper {
    private static final String MODID = "modular_machinery_reborn";
    private static final String ROOT_CLASS = "es.degrassi.mmreborn.ModularMachineryReborn";

    private ModularMachineryHelper() {
    }

    /**
     * Returns the id of the first machine block whose item form is the same Item as the output;
     * the stack count and components are ignored. Entries are checked in the copied
     * LinkedHashMap's order, which follows the mod map's iteration, so the first match in that
     * order wins.
     */
    public static Optional<ResourceLocation> findMachineByOutput(ItemStack output) {
        if (output.isEmpty() || !isLoaded()) {
            return Optional.empty();
        }
        Item outputItem = output.getItem();

        for (Map.Entry<ResourceLocation, Object> entry : getMachineBlocks().entrySet()) {
            if (entry.getValue() instanceof Block block && outputItem == block.asItem()) {
                return Optional.of(entry.getKey());
            }
        }

        return Optional.empty();
    }

    public static Optional<ResourceLocation> findMatchingMachine(List<ItemStack> inputs) {
        if (!isLoaded()) {
            return Optional.empty();
        }

        // Inputs are reduced to totals per item id, so a stack of 3 and a stack of 5 of one item
        // equal a single stack of 8, and input order does not matter.
        Map<ItemKey, Integer> targetCounts = toCounts(inputs);
        // An input list that is empty, or holds only empty stacks, matches nothing instead of
        // matching a machine that has no stacks.
        if (targetCounts.isEmpty()) {
            return Optional.empty();
        }

        for (Map.Entry<ResourceLocation, Object> entry : getMachines().entrySet()) {
            Map<ItemKey, Integer> machineCounts = toCounts(getMachineStacks(entry.getValue()));
            // Map equality needs exactly the same items with the same totals, so an extra or
            // missing item rejects the machine.
            if (targetCounts.equals(machineCounts)) {
                return Optional.of(entry.getKey());
            }
        }

        return Optional.empty();
    }

    private static boolean isLoaded() {
        return ModList.get().isLoaded(MODID);
    }

    private static Map<ResourceLocation, Object> getMachines() {
        return getResourceLocationMap("MACHINES");
    }

    private static Map<ResourceLocation, Object> getMachineBlocks() {
        return getResourceLocationMap("MACHINES_BLOCK");
    }

    /**
     * Reads a public static field by name; get(null) works only for static fields. LinkageError is
     * caught as well as reflective errors, so a class that fails to load or link also yields an
     * empty map. Keys that are not ResourceLocations and null values are dropped.
     */
    private static Map<ResourceLocation, Object> getResourceLocationMap(String fieldName) {
        try {
            Class<?> root = Class.forName(ROOT_CLASS);
            Field field = root.getField(fieldName);
            Object value = field.get(null);
            if (!(value instanceof Map<?, ?> map)) {
                return Map.of();
            }

            Map<ResourceLocation, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() instanceof ResourceLocation id && entry.getValue() != null) {
                    result.put(id, entry.getValue());
                }
            }
            return result;
        } catch (ReflectiveOperationException | LinkageError error) {
            return Map.of();
        }
    }

    /**
     * Calls the machine's public no-argument getStacks method by name and expects a list of rows.
     * Each non-empty row contributes only its first element, and only if that is a non-empty
     * ItemStack. The caller gets copies, not the machine's own stacks.
     */
    private static List<ItemStack> getMachineStacks(Object machine) {
        try {
            Method getStacks = machine.getClass().getMethod("getStacks");
            Object value = getStacks.invoke(machine);
            if (!(value instanceof List<?> rows)) {
                return List.of();
            }

            return rows.stream()
                .filter(List.class::isInstance)
                .map(List.class::cast)
                .filter(row -> !row.isEmpty())
                .map(row -> row.getFirst())
                .filter(ItemStack.class::isInstance)
                .map(ItemStack.class::cast)
                .filter(stack -> !stack.isEmpty())
                .map(ItemStack::copy)
                .toList();
        } catch (ReflectiveOperationException | LinkageError error) {
            return List.of();
        }
    }

    /**
     * Empty stacks are skipped, and stacks of the same item are summed under its registry id; data
     * components are not part of the key.
     */
    private static Map<ItemKey, Integer> toCounts(List<ItemStack> stacks) {
        Map<ItemKey, Integer> counts = new LinkedHashMap<>();
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) {
                continue;
            }
            ResourceLocation id = stack.getItem().builtInRegistryHolder().key().location();
            counts.merge(new ItemKey(id), stack.getCount(), Integer::sum);
        }
        return counts;
    }

    /**
     * Wrapping the registry id makes the count map compare items by id alone.
     */
    private record ItemKey(ResourceLocation id) {
    }
}
