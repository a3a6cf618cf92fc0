// Stand-in for a Retrofit internal (the callback of a merged future call adapter): completes the future with the body or the error.
package com.evbetor.app.util.permission;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.concurrent.CompletableFuture;

public final class TaggedCallback implements Callback<Object> {
    private final CompletableFuture<Object> future;

    @SuppressWarnings("unchecked")
    public TaggedCallback(Object future, int kind) {
        this.future = (CompletableFuture<Object>) future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) future.complete(response.body());
        else future.completeExceptionally(new HttpException(response));
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
