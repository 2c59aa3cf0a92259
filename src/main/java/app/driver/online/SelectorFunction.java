/*
 * Combines a list of values with an item selection and returns an Optional of the list value whose
 * key matches the selected item. Mode 0 reads the primary item and every other mode the secondary
 * one.
 */
package app.driver.online;

import app.api.ItemSelection;
import app.api.SelectedItem;
import app.reactive.functions.BiCombiner;

import java.util.List;
import java.util.Optional;

import app.state3.SharedState;

/** @noinspection ALL*/
public final class SelectorFunction implements BiCombiner {

  public final SharedState repo;

  public SelectorFunction(SharedState repo, int i) {
    this.mode = i;
    this.repo = repo;
  }

  @Override
  public final Object apply(Object t, Object u) {

    switch (this.mode) {
      case 0:
        List values = (List) t;
        ItemSelection selection = (ItemSelection) u;
        SharedState state = this.repo;
        SelectedItem item = selection.primary;
        // A missing selected item gives an empty Optional before any lookup. A key with no match
        // also gives empty when findValueByKey returns null, through ofNullable.
        if (item == null) {
          return Optional.empty();
        }

        // getClass only dereferences repo, so a null repo throws here. The lookup is static and
        // does not use it.
        state.getClass();
        item = selection.primary;

        String itemKey = item.key;

        return Optional.ofNullable(SharedState.findValueByKey(values, itemKey));
      default:
        List entries = (List) t;
        ItemSelection secondarySelection = (ItemSelection) u;
        SharedState repo = this.repo;
        SelectedItem modification = secondarySelection.secondary;
        if (modification == null) {
          return Optional.empty();
        }

        repo.getClass();

        modification = secondarySelection.secondary;

        String key = modification.key;

        return Optional.ofNullable(SharedState.findValueByKey(entries, key));
    }
  }

  public final int mode;
}
