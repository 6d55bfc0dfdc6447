/*
 * gRPC subchannel picker that fails every RPC picked through it with one INTERNAL drop result
 * whose cause is the given throwable; a drop result ends the call at once instead of queueing it.
 */
package lib.page.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.LoadBalancer;
import io.grpc.Status;

public final class PanicPicker extends LoadBalancer.SubchannelPicker {
  public final LoadBalancer.PickResult dropResult;

  public PanicPicker(Throwable panicException) {
    Status extLbStatus = Status.INTERNAL
        .withDescription("Panic! This is a bug!")
        .withCause(panicException);
    Preconditions.checkArgument(!extLbStatus.isOk(), "drop status shouldn't be OK");
    // Built once, so every pick returns the same INTERNAL drop result carrying the panic
    // cause.
    this.dropResult = LoadBalancer.PickResult.withDrop(extLbStatus);
  }

  /**
   * Ignores the pick arguments; each pick gets the shared result.
   */
  @Override
  public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
    return dropResult;
  }


  /**
   * Shows the drop result, with its status, under the key panicPickResult.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper(PanicPicker.class)
      .add("panicPickResult", dropResult)
      .toString();
  }
}
