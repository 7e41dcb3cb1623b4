/*
 * Groups chat event kinds as marker interfaces. None of them declares a method, so implementations
 * are told apart by type alone, covering messages, typing, joins, leaves, connection changes and
 * errors.
 */
package unnamed;

public interface ChatEvent extends BaseListener {
    public interface MessageEvent extends ChatEvent {
    }
    
    public interface TypingEvent extends ChatEvent {
    }

    public interface JoinEvent extends ChatEvent {
    }

    public interface LeaveEvent extends ChatEvent {
    }

    public interface ConnectedEvent extends ChatEvent {
    }

    public interface DisconnectedEvent extends ChatEvent {
    }

    public interface ErrorEvent extends ChatEvent {
    }
}
