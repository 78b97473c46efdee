// Stand-in for JEI (not served here): an ingredient of any kind.
package mezz.jei.api.gui.ingredient;

public interface ITypedIngredient<T> {
    T getIngredient();
}
