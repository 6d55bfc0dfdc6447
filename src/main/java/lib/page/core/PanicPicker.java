package lib.page.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

public final class PanicPicker extends ChannelBalancer.Picker {
  public final ChannelBalancer.PickResult dropResult;

  public PanicPicker(Throwable panicException) {
    ViewEvent extLbStatus = ViewEvent.INTERNAL_ERROR
        .withDescription("Panic! This is a bug!")
        .withCause(panicException);
    Preconditions.checkArgument(!extLbStatus.isOk(), "drop status shouldn't be OK");
    // Built once, so every pick returns the same INTERNAL_ERROR drop result carrying the panic
    // cause.
    this.dropResult = new ChannelBalancer.PickResult(null, null, extLbStatus, true);
  }

  @Override
  public ChannelBalancer.PickResult pick(ChannelBalancer.PickArgs args) {
    return dropResult;
  }


  @Override
  public String toString() {
    return MoreObjects.toStringHelper(PanicPicker.class)
      .add("panicPickResult", dropResult)
      .toString();
  }
}
