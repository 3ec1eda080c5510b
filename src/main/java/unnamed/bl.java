package unnamed;

/** Retrofit's Callback: a on response, b on failure. */
public interface bl<T> {
    void a(vk<T> call, qj2<T> response);

    void b(vk<T> call, Throwable t);
}
