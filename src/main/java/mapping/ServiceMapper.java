package mapping;

/** Maps services to the server they talk to; serverMode names that server ("Productive" unless debug settings change it). */
public final class ServiceMapper {
    public String serverMode = "Productive";
}
