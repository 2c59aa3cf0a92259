/*
 * Holds a single value. That value is either a certificate pin stored as given, or a list mapped
 * through DeviceCategory when StringTrimmer.hasItems accepts the list; otherwise it is null.
 */
package app.results;

import app.camera.DeviceCategory;

import app.money.StringTrimmer;

import com.google.android.gms.internal.mlkit_vision_face_bundled.v9_2;

import java.util.List;

import pinning.CertificatePin;

public final class ResultWrapper extends v9_2 {
  public final Object value;

  public ResultWrapper(CertificatePin certificatePin) {
    this.value = certificatePin;
  }

  public ResultWrapper(List list, DeviceCategory deviceCategory) {
    this.value = StringTrimmer.hasItems(list) ? deviceCategory.map(list) : null;
  }
}
