package app.wiring;

import app.driver.flow.BasePresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.DisposableHandle;
import ui.LifecycleState;
import ui.PropertyScreen;
import ui.SimpleScreen;

/**
 * Holds screens, a lifecycle state and disposable handles in public mutable fields. The
 * constructor only passes host to the parent and leaves every field null.
 */
public final class DriverComponents extends BasePresenter {
    public PropertyScreen propertyScreenJ;
    public PropertyScreen propertyScreenI;
    public PropertyScreen propertyScreenY;
    public PropertyScreen propertyScreenW;
    public PropertyScreen propertyScreenY0;
    public SimpleScreen simpleScreenH;
    public SimpleScreen simpleScreenG;
    public SimpleScreen simpleScreenR;
    public SimpleScreen simpleScreenX;
    public SimpleScreen simpleScreenW0;
    public SimpleScreen simpleScreenK;
    public SimpleScreen simpleScreenS;
    public SimpleScreen simpleScreenB;
    public AnimatedScreen animatedScreenE;
    public AnimatedScreen animatedScreenF;
    public AnimatedScreen animatedScreenQ;
    public AnimatedScreen animatedZ;
    public LifecycleState lifecycleState;
    public PropertyScreen propertyScreenT;
    public DisposableHandle disposableA;
    public DisposableHandle disposableC;
    public DisposableHandle disposableD;
    public DisposableHandle disposableZ;
    public DisposableHandle disposableL;
    public DisposableHandle disposableM;
    public DisposableHandle disposableN;
    public DisposableHandle disposableO;
    public DisposableHandle disposableP;

    public DriverComponents(AttachHost host) {
        super(host);
    }
}
