/*
 * The same two actions for a SimpleListView, which the default branch uses as a BaseListView. Mode
 * 0 runs the scroll callback if it is set, and other modes pass the item consumer to
 * observeVisibleItem.
 */
package app.ui.recycler;

/** @noinspection ALL*/
public final class ItemRunnableTwo implements Runnable {

	public final SimpleListView owner;

	public ItemRunnableTwo(SimpleListView owner, int i) {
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
