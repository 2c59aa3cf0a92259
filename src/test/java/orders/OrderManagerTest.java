package orders;

import app.api.AccountInfo;
import app.api.AccountRequest;
import app.api.OrderUpdate;
import io.reactivex.rxjava3.observers.TestObserver;
import net.valsarex.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request sender that every job's requests go through: the server answers a connection's
 * requests in order, and its pushes come between the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    /** An order's update the server pushes while a request waits is a push, not the request's answer. */
    @Test
    public void aPushWhileARequestWaitsGoesToThePushesAndTheAnswerToTheRequest() {
        Session session = new Session();
        session.state = Session.CONNECTED;
        OrderManager requests = new OrderManager(() -> session);
        TestObserver<Object> pushes = requests.singleSource.rx().test();
        TestObserver<Object> answer = requests.send(new AccountRequest()).rx().test();

        OrderUpdate update = new OrderUpdate();
        requests.onMessage(update);
        AccountInfo account = new AccountInfo();
        requests.onMessage(account);

        pushes.assertValue(update);
        answer.assertValue(account);
    }
}
