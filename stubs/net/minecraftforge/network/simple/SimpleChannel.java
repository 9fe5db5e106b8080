// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        // The id is dropped; Forge uses it as the packet discriminator.
        return new MessageBuilder<>(this, type, null, null, null);
    }

    /**
     * Ignores the target, handing the decoded message straight to the handler; Forge sends it over
     * the target's connection.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        ByteBuffer bytes = ByteBuffer.allocate(1 << 20);
        builder.encoder.accept(message, new FriendlyByteBuf(bytes));
        NetworkEvent.Context context = new NetworkEvent.Context();
        builder.consumer.accept(builder.decoder.apply(new FriendlyByteBuf(bytes.flip())), () -> context);
    }

    public record MessageBuilder<M>(SimpleChannel channel, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            return new MessageBuilder<>(channel, type, encoder, decoder, consumer);
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            return new MessageBuilder<>(channel, type, encoder, decoder, consumer);
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            return new MessageBuilder<>(channel, type, encoder, decoder, consumer);
        }

        public void add() {
            channel.messages.put(type, this);
        }
    }
}
