/*
 * Runnable work for a list view. Mode 0 runs the owner's scroll callback when one is set and does
 * nothing otherwise. Other modes pass the owner's item consumer to observeVisibleItem.
 */
package app.ui.recycler;

/** @noinspection ALL*/
public final class ItemRunnable implements Runnable {

	public final BaseListView owner;

	public ItemRunnable(BaseListView owner, int i) {
		this.mode = i;
		this.owner = owner;
	}

	@Override
	public final void run() {

		switch (this.mode) {
			case 0:
				Runnable onReachEnd = this.owner.scrollCallback;
				if (onReachEnd != null) {
					onReachEnd.run();
				}
				break;
			default:
				BaseListView listView = this.owner;
				listView.observeVisibleItem(listView.itemConsumer);
		}

	}

	public final int mode;
}
