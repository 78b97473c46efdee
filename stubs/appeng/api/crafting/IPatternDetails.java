// Stand-in for AE2 (not served here): a pattern the grid can craft, by its outputs.
package appeng.api.crafting;

import appeng.api.stacks.GenericStack;

import java.util.List;

public interface IPatternDetails {
    List<GenericStack> getOutputs();
}
