package app.store;

import app.api.UpdateDrivingHomeResponse;

import protocol.ProtocolRequest;

import requests.RequestSender;

/**
 * Keeps the drive-me-home state: each answer to the drive-me-home requests (PaymentRepository)
 * is sent here, and the state it carries becomes the current one; states gives the current state
 * and every later one.
 */
public final class PaymentStateStore implements RequestSender {
    public final m70.b_2<Object> states = m70.b_2.E();

    @Override
    public void send(ProtocolRequest request) {
        UpdateDrivingHomeResponse response = (UpdateDrivingHomeResponse) request;
        if (response.state != null) {
            states.onNext(response.state);
        }
    }
}
