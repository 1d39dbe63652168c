package flexible.xd.android_base.model.event;

/** Stand-in for flexible's LoginEvent: EventBus event saying the user has to log in again. */
public class LoginEvent {
}
