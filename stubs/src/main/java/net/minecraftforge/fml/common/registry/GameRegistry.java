// Stand-in for Forge (Minecraft 1.10.2): registers items under modid:name and keeps the shaped recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {

    /** Each recipe: the output stack followed by the pattern rows and the key/ingredient pairs. */
    public static final List<Object[]> recipes = new ArrayList<>();

    public static <K extends IForgeRegistryEntry<?>> K register(K object) {
        Item.register(object.getRegistryName(), (Item) object);
        return object;
    }

    public static void addShapedRecipe(ItemStack output, Object... params) {
        Object[] recipe = new Object[params.length + 1];
        recipe[0] = output;
        System.arraycopy(params, 0, recipe, 1, params.length);
        recipes.add(recipe);
    }
}
